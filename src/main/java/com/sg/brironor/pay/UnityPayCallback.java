/*
 * Handed to Unity.pay; each outcome carries the pay point index.
 */
package com.sg.brironor.pay;

public interface UnityPayCallback {
    void paySuccess(int index);

    void payFail(int index, String msg);

    void payCancel(int index);
}
