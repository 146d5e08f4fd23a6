/*
 * Handed to Unity.login; loginFinish is its one report back.
 */
package com.sg.brironor.pay;

public interface UnityLoginCallback {
    void loginFinish();
}
