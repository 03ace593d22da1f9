package com.galvivel.www.modular.nav4.bean;

/**
 * 未读消息
 */

public class Unread {
    private int serviceUnreadCount;//	小助手未读消息数

    public int getServiceUnreadCount() {
        return serviceUnreadCount;
    }

    public void setServiceUnreadCount(int serviceUnreadCount) {
        this.serviceUnreadCount = serviceUnreadCount;
    }
}
