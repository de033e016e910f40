package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Member/changepaypassword")
public class ForgetPayPasswordPost extends com.lc.whpskjapp.base.BaseAsyPost<BaseDataResult> {
    /*token	string	是	mobile_token
user_id	string	是	会员ID
mobile	string	是	手机
paypassword	string	是	支付密码
repaypassword	string	是	重复支付密码
yzm	string	是	验证码
type	string	是	1-->普通会员 2 商家 3-->饭票商家 4-->运输车辆信息*/


    public String user_id = MyApplication.basePreferences.readShop_id();
    /**
     * These start as empty strings, not null. user_id above is read from preferences once, when
     * the object is built.
     */
    public String mobile="";
    public String paypassword="";
    public String repaypassword="";
    public String yzm="";
    public String type="1";//1-->普通会员 2 商家 3-->饭票商家 4-->运输车辆信息

    public ForgetPayPasswordPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // The "message" text is kept in TOAST before mapping, so it is still set when mapping
        // fails and null is returned.
        TOAST=jsonObject.optString("message");
        try {
            BaseDataResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
