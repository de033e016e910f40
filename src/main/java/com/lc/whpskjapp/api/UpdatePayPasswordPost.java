/*
 * Changes the pay password at setting/update_pay_password from old_password to pay_password and
 * parses the reply into a BaseDataResult, keeping the message in TOAST.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("setting/update_pay_password")
public class UpdatePayPasswordPost extends com.lc.whpskjapp.base.BaseAsyPost<BaseDataResult> {
    public String old_password;
    public String pay_password;

    public UpdatePayPasswordPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject object) throws Exception {
        super.parser(object);
        // Set after super.parser, so it replaces any TOAST value the base parser wrote; an absent
        // message gives an empty string.
        this.TOAST = object.optString("message");
        try {
            return JsonUtil.parseJsonToBean(object.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
