/*
 * Requests one page of detail rows from huishou/zhu_down for the given fram_id and year_month. The
 * reply is mapped into a DataStatisticsDetailListResult.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.DataStatisticsDetailListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//回收记录 - 回收商数据统计 - 明细列表 - 获取详细数据
@HttpInlet("huishou/zhu_down")
public class ZHSDataStatisticsDetailListPost extends BaseAsyPost<DataStatisticsDetailListResult> {

    /**
     * Paging starts at 1. fram_id and year_month stay null until the caller assigns them.
     */
    public int page = 1;
    public String fram_id;
    public String year_month;

    public ZHSDataStatisticsDetailListPost(AsyCallBack<DataStatisticsDetailListResult> back) {
        super(back);
    }

    @Override
    protected DataStatisticsDetailListResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {

            // A mapping error is printed and null is returned.
            return JsonUtil.parseJsonToBean(object.toString(), DataStatisticsDetailListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
