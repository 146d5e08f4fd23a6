package com.sg.brironor.pay;

/**
 * Handed to Unity and SGPay when they are created. No channel of this build reports back through it.
 */
public interface UnityInitCallback {
}
