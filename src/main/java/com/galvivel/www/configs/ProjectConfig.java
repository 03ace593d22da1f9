package com.galvivel.www.configs;

import java.util.HashMap;
import java.util.Map;

/** 项目配置：服务器地址。Each address is a setting: a system property overrides it (the tests and the start point them at the backend stand-in on this machine). */
public class ProjectConfig {
    /** Host key (the "baseurl" request header) to base URL. */
    public static Map<String, String> mapBaseURL = new HashMap<>();

    /** The API base URL; ends with "/". */
    public static String BASE_URL = System.getProperty("galvivel.api", "http://127.0.0.1:8080/");

    /** Prefix of the URL of an uploaded file: the prefix plus its key. */
    public static String MEDIA_URL = System.getProperty("galvivel.media", "http://media.example/");

    /** Upload host (host:port) of the file uploads; empty keeps the upload SDK's own hosts. */
    public static String UPLOAD_HOST = System.getProperty("galvivel.upload", "");
}
