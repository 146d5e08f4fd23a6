package com.meta.android.mpg.common.api;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for the 233 SDK's order params, filled by the game. */
public class PayParams {
    private final Map<String, String> params = new TreeMap<String, String>();

    public void fill(Map<String, String> values) {
        params.putAll(values);
    }

    public String get(String key) {
        return params.get(key);
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
