/*
 * Holds the WeChat profile fields, mobile, yzm, avatar, openid and invite code as public fields of
 * a form request to Auth/binding. The JSON reply is mapped into an AppUsernameLoginBean.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.AppUsernameLoginBean;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import okhttp3.Headers;

import org.json.JSONObject;

//微信登录
@HttpInlet("Auth/binding")
public class WechatBindPhonePost extends BaseAsyPostForm<AppUsernameLoginBean> {
    public String nickname;
    /**
     * This is the only field with a default, so mobile starts empty rather than null.
     */
    public String mobile = "";
    public String yzm;
    public String avatarurl;
    public String openid;
    public String invite_code;

    public WechatBindPhonePost(AsyCallBack<AppUsernameLoginBean> back) {
        super(back);
    }

    @Override
    protected AppUsernameLoginBean parser(JSONObject object) throws Exception {
        // The base parser runs before mapping. A mapping failure is printed and yields null.
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), AppUsernameLoginBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The empty body means response headers are not read for this request.
     */
    @Override
    protected void parserHeaders(Headers headers) {

    }

    ///响应结果
    public class Info {

        public int code;
        public String message;
        public String token;
        public String member_id;
        public String openid;
        public String unionId;
    }
}
