/*
 * Image record that can be carried in a Parcel: writeToParcel writes its four strings and the
 * Parcel constructor reads them back in the same order.
 */
package com.galvivel.www.modular.nav1.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlInfo implements Parcelable {

    private String img_url;
    private String img_oss_url;
    private String img_name;
    private String introduce;

    /**
     * Reads must follow the write order in writeToParcel exactly; swapping two reads would
     * silently swap the fields.
     */
    protected UrlInfo(Parcel in) {
        img_url = in.readString();
        img_oss_url = in.readString();
        img_name = in.readString();
        introduce = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and arrays when
     * unparcelling.
     */
    public static final Creator<UrlInfo> CREATOR = new Creator<UrlInfo>() {
        @Override
        public UrlInfo createFromParcel(Parcel in) {
            return new UrlInfo(in);
        }

        @Override
        public UrlInfo[] newArray(int size) {
            return new UrlInfo[size];
        }
    };

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_oss_url() {
        return img_oss_url;
    }

    public void setImg_oss_url(String img_oss_url) {
        this.img_oss_url = img_oss_url;
    }

    public String getImg_name() {
        return img_name;
    }

    public void setImg_name(String img_name) {
        this.img_name = img_name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be added here and in the constructor at the same position.
        dest.writeString(img_url);
        dest.writeString(img_oss_url);
        dest.writeString(img_name);
        dest.writeString(introduce);
    }
}
