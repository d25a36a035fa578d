package com.gy.mbaselibrary.net;

import java.util.HashMap;
import java.util.Map;

/** Chained builder of request parameters. */
public class BaseParams {
    private final Map<String, Object> params = new HashMap<>();

    public BaseParams addParams(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Map<String, Object> createParams() {
        return params;
    }
}
