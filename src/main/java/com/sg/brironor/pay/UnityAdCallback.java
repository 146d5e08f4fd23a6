/*
 * The four events that an ad shown through Unity.showAd reports back.
 */
package com.sg.brironor.pay;

public interface UnityAdCallback {
    void completed();

    void failed(String msg);

    void close();

    void click();
}
