/*
 * Wraps one TbSzlrFriend so it can be passed along as an event; the private no-argument
 * constructor makes callers supply the friend.
 */
package com.quanoto.szlr.event;

import com.quanoto.szlr.bean.TbSzlrFriend;

public class FriendChangeEvent {

    private TbSzlrFriend friend;


    private FriendChangeEvent() {
    }


    public FriendChangeEvent(TbSzlrFriend friend) {
        this.friend = friend;
    }

    public TbSzlrFriend getFriend() {
        return friend;
    }

    public void setFriend(TbSzlrFriend friend) {
        this.friend = friend;
    }
}
