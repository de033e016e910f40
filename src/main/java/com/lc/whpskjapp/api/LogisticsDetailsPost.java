/*
 * Posts an oid and maps the reply into a LogisticsDetailsResult, copying the reply's message into
 * TOAST beforehand.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.LogisticsDetailsResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("")
public class LogisticsDetailsPost extends BaseAsyPost<LogisticsDetailsResult> {

    public String oid;

    public LogisticsDetailsPost(AsyCallBack<LogisticsDetailsResult> back) {
        super(back);
    }

    @Override
    protected LogisticsDetailsResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        LogisticsDetailsResult result=new LogisticsDetailsResult();
        // Set before mapping so TOAST keeps the message even if mapping throws.
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            //数据处理
            result = JsonUtil.parseJsonToBean(jsonObject.toString(), LogisticsDetailsResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only reached after a mapping exception. The caller then receives null.
        return null;
    }
}
