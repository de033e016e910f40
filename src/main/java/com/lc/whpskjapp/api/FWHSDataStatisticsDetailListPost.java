/*
 * Requests one page of a farm's monthly detail list from huishou/fen_index and maps the reply into
 * the same DataStatisticsDetailListResult used by the factory requests. It keys on fram_id where
 * the other two use warehouse_manage_id.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.DataStatisticsDetailListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("huishou/fen_index")
public class FWHSDataStatisticsDetailListPost extends BaseAsyPost<DataStatisticsDetailListResult> {
    /*year_month	string	是	月份 例如：2019-01
fram_id	string	是	农场ID
page	string	否*/

    public String year_month;
    public String fram_id;
    /**
     * Page 1 is sent unless the caller raises it.
     */
    public int page=1;

    public FWHSDataStatisticsDetailListPost(AsyCallBack<DataStatisticsDetailListResult> back) {
        super(back);
    }

    @Override
    protected DataStatisticsDetailListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // Returns null after a printed trace if mapping fails.
            DataStatisticsDetailListResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), DataStatisticsDetailListResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
