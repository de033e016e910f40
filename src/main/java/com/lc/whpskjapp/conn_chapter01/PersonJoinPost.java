/*
 * Join application request. Its public String fields hold the project, a title, contact handles, a
 * logo and a location split into province, city, area and address. parser runs the base parser and
 * converts the reply into BaseDataResult, returning null on a conversion exception.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.api.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/join")
@HttpFiltration({})
public class PersonJoinPost extends BaseAsyPost<BaseDataResult>{
    // Every field is a String and starts as null until the caller assigns it.
    public String project_id;
    public String title;
    public String qq;
    public String wechat;
    public String tel;
    public String logo;
    public String province;
    public String city;
    public String area;
    public String address;


    public PersonJoinPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject t) throws Exception {
        // This call sits outside the try, so its exceptions propagate.
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
