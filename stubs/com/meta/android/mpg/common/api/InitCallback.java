package com.meta.android.mpg.common.api;

import com.meta.android.mpg.common.EventResult;

/** Stand-in for the 233 SDK's init callback. */
public interface InitCallback {
    void onInitialized(EventResult eventResult);
}
