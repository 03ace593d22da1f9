// Stand-in for the media picker library com.wlf.mediapick (not served here): one picked file.
package com.wlf.mediapick.entity;

import java.io.Serializable;

/** A picked file: its local path, and the upload token, key and URL that the app sets on it. */
public class MediaEntity implements Serializable {
    private String path;
    private String qiniuPath;
    private String qiniuToken;
    private String qiniuKey;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getQiniuPath() {
        return qiniuPath;
    }

    public void setQiniuPath(String qiniuPath) {
        this.qiniuPath = qiniuPath;
    }

    public String getQiniuToken() {
        return qiniuToken;
    }

    public void setQiniuToken(String qiniuToken) {
        this.qiniuToken = qiniuToken;
    }

    public String getQiniuKey() {
        return qiniuKey;
    }

    public void setQiniuKey(String qiniuKey) {
        this.qiniuKey = qiniuKey;
    }
}
