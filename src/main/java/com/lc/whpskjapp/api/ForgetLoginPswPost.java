/*
 * Resets the login password by posting mobile, code and pwd as a form to index/setpwd, and maps
 * the reply into a BaseDataResult. None of the fields has a default, so each is null until the
 * caller sets it.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/setpwd")
public class ForgetLoginPswPost extends BaseAsyPostForm<BaseDataResult> {
    /*	mobile	string	是	手机号码
code	string	是	验证码
pwd	string	是	密码*/


    public String mobile;
    public String code;
    public String pwd;


    public ForgetLoginPswPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // Returns null, not an exception, when the bean cannot be built.
            BaseDataResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
