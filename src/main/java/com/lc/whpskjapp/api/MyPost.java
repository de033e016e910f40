/*
 * Loads account-centre data from Member/index and maps the reply into a MyInfoResult. user_id is
 * read from the preferences' readShop_id() when the object is created, so a stored id changed
 * later does not reach an existing instance.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.httpresult.MyInfoResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * desc   :帐户中心
 */
@HttpInlet("Member/index")
public class MyPost extends com.lc.whpskjapp.base.BaseAsyPost<MyInfoResult> {
 /* user_id	string	是	会员ID
    token	string	是	mobile_token*/

    public String user_id = MyApplication.basePreferences.readShop_id();


    public MyPost(AsyCallBack<MyInfoResult> back) {
        super(back);
    }

    @Override
    protected MyInfoResult parser(JSONObject jsonObject) throws Exception {
        // The base parser runs first. Mapping errors are printed and turned into a null result.
        super.parser(jsonObject);
        try {
            MyInfoResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), MyInfoResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
