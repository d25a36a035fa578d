/*
 * Carries a single payment flag; the private no-argument constructor makes callers state it
 * explicitly.
 */
package com.quanoto.szlr.event;

public class PayEvent {

    private boolean isPay;


    private PayEvent() {
    }

    public PayEvent(boolean isPay) {
        this.isPay = isPay;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }
}
