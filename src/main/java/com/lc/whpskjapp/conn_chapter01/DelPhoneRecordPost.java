/*
 * Request carrying a single id for phone-record deletion. After the base parser, the full reply is
 * converted into a BaseDataResult, with null returned when conversion throws. TOAST is not
 * assigned here.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.api.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/phone_d")
@HttpFiltration({})
public class DelPhoneRecordPost extends BaseAsyPost<BaseDataResult> {
    public String id;


    public DelPhoneRecordPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject t) throws Exception {
        // This call sits outside the try, so its failures propagate unchanged.
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
