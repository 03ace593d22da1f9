package com.galvivel.www.retrofit.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.orhanobut.logger.Logger;
import com.galvivel.www.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 自定义gson响应转换器
 *
 */
public class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private Gson gson;
    private TypeAdapter<T> adapter;
    private Class<T> clazz;

    /**
     * Instantiates a new My gson response body converter.
     *
     * @param converted 标记未使用
     */
    public MyGsonResponseBodyConverter(Class<T> converted) {
        this.clazz = converted;
    }

    /**
     * Instantiates a new My gson response body converter.
     */
    public MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so it can be read only once; the text is kept and re-encoded
        // below so the adapter can still parse it after logging.
        String response = value.string();
        Logger.json(decodeUnicode(response));
        MediaType mediaType = value.contentType();
        // The same charset is used for encoding and for reading, so the text comes back unchanged;
        // it is UTF-8 when the body has no content type or no charset parameter.
        Charset charset = mediaType != null ? mediaType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        ByteArrayInputStream bais = new ByteArrayInputStream(response.getBytes(charset));
        InputStreamReader reader = new InputStreamReader(bais, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            // The body is closed even when the adapter throws on malformed JSON.
            value.close();
        }
    }

    /**
     * Decode unicode string.
     *
     * @param theString the the string
     * @return the string
     */
    public static String decodeUnicode(String theString) {
        char aChar;
        StringBuffer out = new StringBuffer();
        // Splitting on the literal backslash-u removes each escape prefix; the first piece is the
        // text before any escape.
        String[] tmp = theString.split("\\\\u");
        for (int i = 0; i < tmp.length; i++) {
            try {
                if (tmp[i].length() >= 4) {
                    String sub = tmp[i].substring(0, 4);
                    try {
                        aChar = (char) Integer.parseInt(sub, 16);
                        // Only escapes whose four hex digits give a Chinese character are
                        // replaced; other pieces, pieces shorter than four characters and pieces
                        // starting with non-hex such as "zzzz" are appended unchanged.
                        if (StringUtils.isChinese(aChar)) {
                            out.append(aChar);
                            out.append(tmp[i].substring(4));
                        } else {
                            out.append(tmp[i]);
                        }
                    } catch (NumberFormatException e) {
                        out.append(tmp[i]);
                    }
                } else {
                    out.append(tmp[i]);
                }
            } catch (NumberFormatException e) {
                out.append(tmp[i]);
            }
        }
        return out.toString();
    }
}
