/*
 * Cancels a favorite through "person/collect_del", sending id and type, and maps the reply into a
 * generic BaseDataResult.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.api.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 取消收藏
 */
@HttpInlet("person/collect_del")
@HttpFiltration({})
public class UnCollectPost extends BaseAsyPost<BaseDataResult> {
    public String id;

    // Defaults to 0; nothing here sets another value.
    public int type;

    public UnCollectPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    // Unlike most requests in this package, this one copies no message into TOAST and only runs
    // the base parsing before mapping.
    @Override
    protected BaseDataResult parser(JSONObject o) throws Exception {
        super.parser(o);
        // Mapping errors are printed and turned into null.
        try {
            return JsonUtil.parseJsonToBean(o.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
