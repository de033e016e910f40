/*
 * Marks the address given by aid as the default through "index/make_moren" and maps the reply into
 * a BaseDataResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 设置默认地址
 * aid	是	str	地址id
 */
@HttpInlet("index/make_moren")
public class AddressDefaultPost extends BaseAsyPost<BaseDataResult> {

    /**
     * The Javadoc marks this as required; it stays null unless set.
     */
    public String aid;

    public AddressDefaultPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    /**
     * Parses the same way as the other address requests: base parsing, the HttpCodes.MSG text into
     * TOAST, then mapping, with null on failure.
     */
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
