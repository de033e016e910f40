/*
 * Posts to person/loginzx with no fields of its own and maps the reply into a BaseDataResult.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * desc   :退出登录
 */
@HttpInlet("person/loginzx")
public class LogoutPost extends BaseAsyPost<BaseDataResult> {
    /*token		string		是		mobile_token*/


    public LogoutPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        // The base parser runs before mapping. If mapping throws, the trace is printed and null is
        // returned.
        super.parser(jsonObject);
        try {
            BaseDataResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
