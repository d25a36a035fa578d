package com.gy.mbaselibrary.net;

/** Common fields of every JSON response: statue (0 ok, 1 token invalid) and message. */
public class BaseBean {
    private int statue;
    private String message;

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
