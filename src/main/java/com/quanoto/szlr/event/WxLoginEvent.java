package com.quanoto.szlr.event;

/**
 * The WeChat sign-in code; null when sign-in failed.
 */
public class WxLoginEvent {

    private String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
