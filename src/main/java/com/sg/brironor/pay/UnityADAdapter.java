/*
 * Leaves the ad calls of UnityAdInterface to subclasses, and answers getAdName and
 * getAdcurrentTimeMillis with fixed defaults that subclasses may override.
 */
package com.sg.brironor.pay;

/**
 * Base of the ad classes. unity is the Unity the adapter serves, set when it is handed to one.
 */
public abstract class UnityADAdapter implements UnityAdInterface {
    public Object unity;

    @Override
    public String getAdName() {
        return "";
    }

    /**
     * When the last ad was shown, 0 for an ad that keeps no such time.
     */
    @Override
    public long getAdcurrentTimeMillis() {
        return 0;
    }
}
