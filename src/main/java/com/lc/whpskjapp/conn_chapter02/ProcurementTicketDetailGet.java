/*
 * Holds one id and binds the reply into a ProcurementTicketDetailResult; despite the Get suffix it
 * extends BaseAsyPost like the other classes.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.httpresult.ProcurementTicketDetailResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/wanshan_show")
public class ProcurementTicketDetailGet extends BaseAsyPost<ProcurementTicketDetailResult> {

    /**
     * Null until set.
     */
    public String id;

    public ProcurementTicketDetailGet(AsyCallBack<ProcurementTicketDetailResult> callBack) {
        super(callBack);
    }

    @Override
    protected ProcurementTicketDetailResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // No TOAST step here; the reply is bound directly and a failure returns null.
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), ProcurementTicketDetailResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
