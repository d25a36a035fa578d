package com.gy.mbaselibrary.net;

/** HTTP method of a request: GET sends the parameters as the query, POST as a form body. */
public enum NetType {
    GET, POST
}
