/*
 * A string map for request parameters that drops null values and adds chaining and paging helpers,
 * so it can go straight to Retrofit @QueryMap or @FieldMap, which reject null values.
 */
package com.jalmetix.qinqingbgapp.http;

import com.steptowin.common.base.Pub;

import java.util.HashMap;
import java.util.List;

public class WxMap extends HashMap<String, String> {
    /**
     * 基础的put，这里过滤了null
     *
     * @param key
     * @param value
     * @return
     */
    @Override
    public String put(String key, String value) {
        // A null value is not stored, and any earlier value for the key stays.
        if (value == null)
            return null;
        return super.put(key, value);
    }

    /**
     * 列表按key[i]格式逐项放入
     *
     * @param key
     * @param list
     */
    public WxMap putList(String key, List<String> list) {
        if (Pub.isListExists(list)) {
            for (int i = 0; i < list.size(); i++)
                put(String.format("%s[%s]", key, i), list.get(i));
        }
        return this;
    }

    public WxMap p(String key, String value) {
        put(key, value);
        return this;
    }

    public void nextPage(int pageIndex) {
        // pageIndex + 1 is added as ints before the string join, so 3 gives "4".
        put("page", pageIndex + 1 + "");
    }

    public boolean firstPage() {
        put("per_page", "10");
        put("page", "1");
        return false;
    }

}
