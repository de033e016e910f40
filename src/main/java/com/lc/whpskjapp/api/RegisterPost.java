/*
 * Submits a registration made of a mobile number, a verification code and a password entered
 * twice, using the form-based post base. It parses the reply into a BaseDataResult and keeps the
 * reply message in TOAST.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("login/register")
public class RegisterPost extends BaseAsyPostForm<BaseDataResult> {
    public String code;
    public String confirmpwd;
    public String mobile;
    public String pwd;

    public RegisterPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject object) throws Exception {
        super.parser(object);
        // Set after super.parser, so it replaces any TOAST value the base parser may have written;
        // it is empty when "message" is absent.
        this.TOAST = object.optString("message");
        try {
            return JsonUtil.parseJsonToBean(object.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
