/*
 * Holds one evaluation's answer and splits its comma-joined picture text into a list of paths.
 */
package com.lc.whpskjapp.httpresult;

import android.text.TextUtils;

import com.lc.whpskjapp.base.BaseDataResult;

import java.util.ArrayList;
import java.util.List;

/**
 * One evaluation; picture holds the photo paths joined by commas.
 */
public class ServiceEvaluateDetailResult extends BaseDataResult {

    public ResultData data;

    public class ResultData {
        public String shop;
        public int is_satisfied;
        public String content;
        public String picture;
    }

    /**
     * Trims each piece and drops the empty ones: " a.jpg,,b.jpg " gives ["a.jpg", "b.jpg"]. Null
     * or "" gives an empty list, never null.
     */
    public static List<String> getDataByString(String picture) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(picture)) return list;
        for (String s : picture.split(",")) {
            if (!TextUtils.isEmpty(s.trim())) list.add(s.trim());
        }
        return list;
    }
}
