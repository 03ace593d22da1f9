/*
 * One home-page category; typeId uses the same 1/2/3 codes as CoreListInfo.tag.
 */
package com.galvivel.www.modular.nav1.bean;

/**
 * 首页分类
 */
public class CoreTypeListInfo {
    private int typeId; //1 视频，2 趣图，3 图文
    private String typeName;

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
