/*
 * Deletes addresses via "index/add_del", the endpoint AddressDeletePost also calls. This request
 * carries its input as a DelAddressJson object on a BaseAsyPostBody instead of a plain aid field,
 * and the reply maps into a BaseDataResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostBody;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.postJson.DelAddressJson;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 地址删除
 */
@HttpInlet("index/add_del")
@HttpFiltration({})
public class DelAddressPost extends BaseAsyPostBody<BaseDataResult> {


    // Null until the caller assigns it.
    public DelAddressJson jsonData;
    public DelAddressPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    // Keeps the HttpCodes.MSG text in TOAST and maps the reply. Only mapping failures are caught,
    // and they give null.
    @Override
    protected BaseDataResult parser(JSONObject o) throws Exception {
        super.parser(o);
        TOAST = o.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(o.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
