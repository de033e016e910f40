/*
 * Posts a login-password change to CHANGE_PASSWORD and maps the whole reply to BaseDataResult,
 * giving null when the conversion fails.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(ApiConn.CHANGE_PASSWORD)
public class ChangeLoginPswPost extends BaseAsyPost<BaseDataResult> {
    public ChangeLoginPswPost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    /**
     * user_id comes from readShop_id when the object is built. The other fields start as empty
     * strings, except identity and type, which default to "2".
     */
    public String user_id= MyApplication.basePreferences.readShop_id();
    public String mobile="";
    public String password="";
    public String repassword="";
    public String yzm="";
    public String identity="2";
    public String type="2";

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        // Sets TOAST from message; the null it returns is not used.
        super.parser(jsonObject);
        try {
            String json = jsonObject.toString();
            BaseDataResult result = JsonUtil.parseJsonToBean(json, BaseDataResult.class);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
