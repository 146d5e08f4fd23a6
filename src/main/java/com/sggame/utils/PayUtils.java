/*
 * Sends a pay result to the game: success passes the id as text, while failure passes the word
 * fail and ignores the id.
 */
package com.sggame.utils;

import demo.CrossInterfaceImpl;

/**
 * Reports a purchase's result to the game the way CrossInterfaceImpl.pay does.
 */
public class PayUtils {
    public static void successCallback(int id) {
        CrossInterfaceImpl.callBackGame("pay", "" + id);
    }

    public static void failCallback(int id) {
        CrossInterfaceImpl.callBackGame("pay", "fail");
    }
}
