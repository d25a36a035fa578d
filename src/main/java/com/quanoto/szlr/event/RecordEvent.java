package com.quanoto.szlr.event;

/**
 * Posted by MineRecordButton: 0 start recording, 1 stop, -1 cancel.
 */
public class RecordEvent {

    private int statue;

    public RecordEvent(int statue) {
        this.statue = statue;
    }

    public int getStatue() {
        return statue;
    }
}
