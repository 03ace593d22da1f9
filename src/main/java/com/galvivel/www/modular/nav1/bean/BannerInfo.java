/*
 * Holds one banner's link and title; the fields have getters but no setters.
 */
package com.galvivel.www.modular.nav1.bean;

/**
 * 轮播图
 */
public class BannerInfo {
    private String url; //跳转地址
    private String title; //标题

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
