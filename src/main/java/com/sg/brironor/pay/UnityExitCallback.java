package com.sg.brironor.pay;

/**
 * The game's side of an exit. It answers the same two calls as the SDK's ExitCallback, so it can be
 * handed to SGPay.exit as it is.
 */
public interface UnityExitCallback extends ExitCallback {
}
