package com.quanoto.szlr.bean;

/**
 * One chat row: type 1 is a notice, type 0 a message from name.
 */
public class LiaotianJiluBean {
    private int type;
    private String name;
    private String content;

    public LiaotianJiluBean(int type, String name, String content) {
        this.type = type;
        this.name = name;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
