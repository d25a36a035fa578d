package com.gy.mbaselibrary.net;

import okhttp3.HttpUrl;

/**
 * The server setting: when the system property "mbase.server" is set (e.g. http://127.0.0.1:8123),
 * the scheme, host and port of every request URL are replaced by it, path and query kept.
 */
public class ServerSetting {
    public static final String PROPERTY = "mbase.server";

    public static String apply(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty() || url == null) return url;
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl base = HttpUrl.parse(server);
        if (target == null || base == null) return url;
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }
}
