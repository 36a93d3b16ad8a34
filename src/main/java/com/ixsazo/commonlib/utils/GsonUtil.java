/*
 * Static JSON conversion through one shared Gson instance.
 */
package com.ixsazo.commonlib.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson 转换
 * @className: com.ixsazo.commonlib.utils.GsonUtil
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * type must describe a list, for example one from a TypeToken of List<Foo>; the result is cast
     * unchecked.
     */
    public static <T> List<T> jsonToList(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
