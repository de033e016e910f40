/*
 * Invite request made from name and tel. After the base parser, the whole reply is converted into
 * a BaseDataResult, with null returned when conversion throws. TOAST is not assigned here.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.api.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/invite")
@HttpFiltration({})
public class PersonInvitePost extends BaseAsyPost<BaseDataResult>{
    public String name;
    public String tel;


    public PersonInvitePost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject t) throws Exception {
        // Failures in this call are not caught below and reach the caller.
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
