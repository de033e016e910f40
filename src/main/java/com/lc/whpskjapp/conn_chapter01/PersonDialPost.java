/*
 * Request carrying id, title and tel. The base parser runs first, then the full reply becomes a
 * BaseDataResult. A conversion exception is printed and returned as null, and TOAST is not set
 * here.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.api.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/dial")
@HttpFiltration({})
public class PersonDialPost extends BaseAsyPost<BaseDataResult>{
    public String id;
    public String title;
    public String tel;


    public PersonDialPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject t) throws Exception {
        // This call is outside the try, so its exceptions propagate rather than yielding null.
        super.parser(t);
        try {
            return JsonUtil.parseJsonToBean(t.toString(),BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
