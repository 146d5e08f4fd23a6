/*
 * The calls an ad adapter must answer; of these, Unity itself makes only initAd, showAd and
 * dismissAd.
 */
package com.sg.brironor.pay;

import java.util.Map;

public interface UnityAdInterface {
    String getAdName();

    void ApplicationInitAd(Object activity);

    void initAd(Object activity);

    void showAd(int adType, Map<String, Object> params, UnityAdCallback callback);

    long getAdcurrentTimeMillis();

    void dismissAd(int adType);

    void destroyAd();
}
