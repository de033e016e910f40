package com.lc.whpskjapp.utils;

import com.google.gson.Gson;

/**
 * Maps a whole response body onto its result class.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
