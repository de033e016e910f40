/*
 * Fetches index/hot_list with no request fields and maps the reply onto a SearchIndexResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.httpresult.SearchIndexResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("index/hot_list")
public class SearchIndexPost extends BaseAsyPost<SearchIndexResult> {

    public SearchIndexPost(AsyCallBack<SearchIndexResult> callback) {
        super(callback);
    }

    @Override
    protected SearchIndexResult parser(JSONObject object) throws Exception {
        // Unlike the other parsers shown here, this one does not copy the message into TOAST, so
        // TOAST keeps whatever value it already held.
        super.parser(object);

        SearchIndexResult result = null;
        try {
            result = JsonUtil.parseJsonToBean(object.toString(), SearchIndexResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
