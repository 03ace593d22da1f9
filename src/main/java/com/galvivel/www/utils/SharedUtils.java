/*
 * Reads and writes SharedPreferences, one private file per name. A file holds plain strings, or
 * one Gson-serialised object under the key "object".
 */
package com.galvivel.www.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences 读写：每个 name 是一个文件；对象以 JSON 存在与其同名的文件里。
 */
public class SharedUtils {

    private static final String OBJECT_KEY = "object";
    private Context context;

    public SharedUtils(Context context) {
        // Keeps the application context so that no Activity is held by this instance.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences sp(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getStringShare(String name, String key) {
        // Returns an empty string, not null, when the key is absent.
        return sp(name).getString(key, "");
    }

    public void setStringShare(String name, String key, String value) {
        sp(name).edit().putString(key, value).apply();
    }

    public <T> T getObjectShare(String name, Class<T> clazz) {
        String json = sp(name).getString(OBJECT_KEY, "");
        // Absent or empty JSON gives null, so callers must check the result before using it.
        if (StringUtils.isNullOrEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, clazz);
    }

    public void setObjectShare(String name, Object object) {
        // Overwrites any earlier object in that file. A string set under key "object" in the same
        // file is the same entry.
        sp(name).edit().putString(OBJECT_KEY, new Gson().toJson(object)).apply();
    }

    public void clearShare(String name) {
        sp(name).edit().clear().apply();
    }
}
