/*
 * Stand-in for com.leau.utils.json.JsonUtils (the maker's own helper, never published): Gson.
 */
package com.leau.utils.json;

import com.google.gson.Gson;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
