/*
 * Customer-service contact data: a phone number and a QR-code image URL, each paired with its own
 * caption text.
 */
package com.galvivel.www.modular.nav5.bean;

/**
 * 客服信息
 */
public class KefuInfo {
    private String mobile;
    private String mobileContent;
    private String qrCode; //二维码图片地址
    private String qrCodeContent;

    public String getMobile() {
        return mobile;
    }

    public String getMobileContent() {
        return mobileContent;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getQrCodeContent() {
        return qrCodeContent;
    }
}
