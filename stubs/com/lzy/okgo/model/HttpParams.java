// Replacement (stubs/) of OkGo 2.x's HttpParams: request parameters (text values and files) in insertion order.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {

    /** Text parameters; a key may hold several values. */
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    /** File parameters (sent as multipart parts). */
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    /** Copies every parameter of another set, replacing values under the same keys. */
    public void put(HttpParams params) {
        if (params == null) {
            return;
        }
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            urlParamsMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            fileParamsMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
    }

    /**
     * Sets a text parameter. isReplace (default true) replaces earlier values of the key; false
     * adds this one beside them. A null key or value is left out.
     */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) {
            return;
        }
        boolean replace = isReplace == null || isReplace.length == 0 || isReplace[0];
        List<String> values = urlParamsMap.get(key);
        if (values == null || replace) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    /** Adds a file under the key; a null file is left out. */
    public void put(String key, File file) {
        if (key == null || file == null) {
            return;
        }
        List<File> files = fileParamsMap.get(key);
        if (files == null) {
            files = new ArrayList<>();
            fileParamsMap.put(key, files);
        }
        files.add(file);
    }

    @Override
    public String toString() {
        return "HttpParams{" + urlParamsMap + ", files=" + fileParamsMap + "}";
    }
}
