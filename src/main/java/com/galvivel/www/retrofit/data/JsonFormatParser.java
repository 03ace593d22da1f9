/*
 * Gson deserializer for the server's envelope of status, message and data. It produces a
 * BaseResponse whose data is built as mClass, or as a list of mClass when data is an array. The
 * data node is handled by shape: array, object, or a string that itself holds JSON, with the
 * string's backslashes stripped before parsing. The status node is required and message is
 * optional.
 */
package com.galvivel.www.retrofit.data;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * json解析
 *
 */
public class JsonFormatParser implements JsonDeserializer<BaseResponse> {
    private Class mClass;

    /**
     * Instantiates a new Json format parser.
     *
     * @param mClass the m class
     */
    public JsonFormatParser(Class mClass) {
        this.mClass = mClass;
    }

    @Override
    public BaseResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // The root must be a JSON object; Gson throws IllegalStateException otherwise.
        JsonObject jsonObject = json.getAsJsonObject();
        BaseResponse response = new BaseResponse();
        String jsonData = jsonObject.get("data").toString();
        if (jsonObject.get("data").isJsonArray() && !jsonObject.get("data").isJsonNull()) {
            //处理list
            response.setData(fromJsonArray(jsonData, mClass));
        } else if (jsonObject.get("data").isJsonObject() && !jsonObject.get("data").isJsonNull()) {
            //处理entity
            response.setData(fromJsonObject(jsonData, mClass));
        } else if (jsonObject.get("data").isJsonPrimitive() && !jsonObject.get("data").isJsonNull()) {
            //字符串形式的data：去掉首尾引号和转义符后再解析
            jsonData = jsonObject.get("data").getAsString().replaceAll("\\\\", "");
            // A string value such as "[{...}]" goes to the list path and "{...}" to the object
            // path; a matching bracket at either end is enough.
            if (jsonData.startsWith("[") || jsonData.endsWith("]")) {
                response.setData(fromJsonArray(jsonData, mClass));
            } else if (jsonData.startsWith("{") || jsonData.endsWith("}")) {
                response.setData(fromJsonObject(jsonData, mClass));
            } else {
                // A plain string that is not JSON is not parsed itself; data is built from the
                // text of the new, still empty response instead.
                response.setData(fromJsonObject(response.toString(), mClass));
            }
        } else if (jsonObject.get("data").isJsonNull() || jsonObject.get("data").getAsString().isEmpty()) {
            //返回数据为null
            response.setData(fromJsonObject(response.toString(), mClass));
        }
        // getAsInt makes status mandatory and numeric.
        response.setStatus(jsonObject.get("status").getAsInt());
        if (jsonObject.has("message") && !jsonObject.get("message").isJsonNull()) {
            response.setMessage(jsonObject.get("message").getAsString());
        }
        return response;
    }

    /**
     * 处理对象
     *
     * @param <T>     the type parameter
     * @param json    the json
     * @param cls     the cls
     * @return t
     */
    private <T> T fromJsonObject(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    /**
     * 处理数组
     *
     * @param <T>      the type parameter
     * @param gsonData the gson data
     * @param cls      the cls
     * @return array list
     */
    private <T> ArrayList<T> fromJsonArray(String gsonData, Class<T> cls) {
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        // Parsing to JsonObject first and then converting each element with cls gives cls
        // instances, since the erased T alone would leave Gson producing maps; every element must
        // be a JSON object.
        ArrayList<JsonObject> jsonObjects = new Gson().fromJson(gsonData, type);

        ArrayList<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(new Gson().fromJson(jsonObject, cls));
        }
        return arrayList;
    }
}
