/*
 * An event that holds a finished download's id, url, type, file path and tag string. The values
 * are set once in the constructor and only read through getters afterwards.
 */
package com.quanoto.szlr.event;

/**
 * Posted by DownloadActivity when a download with a downloadId has finished.
 */
public class DownSuccessEvent {

    private String downloadId;
    private String url;
    private int type;
    private String filepath;
    private String tagStr;

    public DownSuccessEvent(String downloadId, String url, int type, String filepath, String tagStr) {
        this.downloadId = downloadId;
        this.url = url;
        this.type = type;
        this.filepath = filepath;
        this.tagStr = tagStr;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getTagStr() {
        return tagStr;
    }
}
