/*
 * Returns a constant, so every caller gets false.
 */
package com.sg.brironor.util;

public class Unityutil {
    /**
     * Whether the game runs on Cocos. This shell hosts a LayaAir game, so it does not.
     */
    public static boolean isCocos() {
        return false;
    }
}
