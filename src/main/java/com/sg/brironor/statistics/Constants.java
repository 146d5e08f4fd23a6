/*
 * Holds app-wide ad settings that StartActivity fills by reflection at launch.
 */
package com.sg.brironor.statistics;

public final class Constants {

    public static String APP_ID = "100";
    public static int RWDVd_POS_ID;
    public static int INSERT_POS_ID;
    public static String MAIN_ACTIVITY="";
}
