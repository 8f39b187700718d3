package com.soltevo.vasa.vvol.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtil {

    /**
     * Converts a Json string to an object
     *
     * @param jsonString
     *        The json String
     *
     * @param clazz
     *        The class type
     * 
     * @return The object
     */
    @SuppressWarnings("unchecked")
    public static <T> T convertJsonToObject(String jsonString, Class<T> clazz) {
        Gson gson = new GsonBuilder().create();
        // Gson returns null for a null or empty string.
        return gson.fromJson(jsonString, clazz);
    }

    /**
     * Converts an object to a Json string
     *
     * @param obj
     *        The object to convert
     *
     * @return The resulting json string
     */
    public static String convertObjectToJson(Object obj) {
        Gson gson = new GsonBuilder().create();
        // A null object yields the string "null"; null fields are left out by default.
        return gson.toJson(obj);
    }
}
