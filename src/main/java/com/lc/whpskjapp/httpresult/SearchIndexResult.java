/*
 * Response holder whose data is a list of HotSearchBean, with a static helper that pulls their
 * titles out as plain strings.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.HotSearchBean;
import com.lc.whpskjapp.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchIndexResult extends BaseDataResult {
    public List<HotSearchBean> data;

    public class ResultData {
        public List<String> hot_search;
        public List<String> history_search;


    }

    /**
     * Walks beans in order and copies each title that TextUtil.isNull does not flag. For three
     * beans where only the second is flagged, it returns the first and third titles in that order.
     * beans must be non-null, since size() is called on it directly.
     */
    public static List<String> getRealData(List<HotSearchBean> beans) {

        List<String> realData = new ArrayList<>();

        for (int i = 0; i < beans.size(); i++) {
            HotSearchBean bean = beans.get(i);
            if (!TextUtil.isNull(bean.title)) {
                realData.add(bean.title);
            }
        }

        return realData;

    }
}
