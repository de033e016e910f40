/*
 * Posts a service evaluation to person/satisfied as a form request, made of text, a satisfied
 * flag, a picture and a shop, and parses the reply into a BaseDataResult.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/satisfied")
public class ServiceEvaluatePost extends BaseAsyPostForm<BaseDataResult> {
    public String content;
    /**
     * This is a primitive int, so it defaults to 0 when the caller leaves it unset, while the
     * String fields default to null.
     */
    public int is_satisfied;
    public String picture;
    public String shop;

    public ServiceEvaluatePost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
