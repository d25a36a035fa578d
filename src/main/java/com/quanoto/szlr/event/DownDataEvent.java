/*
 * Carries a download's state as an int status code, a current and a total count, and the file
 * involved. All four fields are mutable, so a receiver can read them or change them.
 */
package com.quanoto.szlr.event;

import java.io.File;

public class DownDataEvent {

    private File file;
    private int statue;
    private long curcount;
    private long allcount;


    /**
     * The private no-argument constructor stops outside code from creating an event without its
     * status, counts and file.
     */
    private DownDataEvent() {
    }

    /**
     * The arguments come in a different order from the fields: status first, then current and
     * total counts, and the file last.
     */
    public DownDataEvent(int statue,long curcount,long allcount, File file) {
        this.statue = statue;
        this.file = file;
        this.curcount = curcount;
        this.allcount = allcount;
    }

    public long getCurcount() {
        return curcount;
    }

    public void setCurcount(long curcount) {
        this.curcount = curcount;
    }

    public long getAllcount() {
        return allcount;
    }

    public void setAllcount(long allcount) {
        this.allcount = allcount;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
