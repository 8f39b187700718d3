/*
 * Converts between JSON strings and Java objects with a default Gson instance, creating a new
 * instance on each call.
 */
package com.soltevo.storage.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtil {

    private JsonUtil() {
    }

    public static <T> T convertJsonToObject(String jsonString, Class<T> clazz) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonString, clazz);
    }

    public static String convertObjectToJson(Object obj) {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(obj);
    }
}
