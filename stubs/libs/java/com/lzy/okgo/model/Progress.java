// Stand-in for OkGo's transfer progress (com.lzy.okgo.model.Progress).
package com.lzy.okgo.model;

public class Progress {
    /** Content length, or -1 when the server sends none. */
    public long totalSize;
    /** bytes received / totalSize, 0 while the length is unknown. */
    public float fraction;
}
