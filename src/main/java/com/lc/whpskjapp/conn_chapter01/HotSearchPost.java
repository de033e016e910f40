/*
 * Builds a list of strings from the reply's "data" array. Unlike the other requests, it returns
 * its own Info object and never null, so callers always get code and message even when the list
 * stays empty.
 */
package com.lc.whpskjapp.conn_chapter01;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@HttpInlet("")
public class HotSearchPost extends BaseAsyPostForm<HotSearchPost.Info>{
    public String type;
    public HotSearchPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) throws Exception {
        super.parser(t);
        Info info = new Info();
        info.code = t.optInt("code");
        // One optString result fills both info.message and TOAST, so the two always match.
        info.message = TOAST = t.optString("message");
        JSONArray array = t.optJSONArray("data");
        // Items are gathered only when code equals HttpCodes.SUCCESS and "data" is a JSON array.
        // For example, a non-success code or a missing "data" leaves list empty while code and
        // message are still filled.
        if(info.code==HttpCodes.SUCCESS && array!=null){
            for(int i=0;i<array.length();i++){
                String str = array.optString(i);
                // Elements that TextUtil.isNull rejects are skipped, so list can be shorter than
                // the array.
                if(!TextUtil.isNull(str))info.list.add(str);
            }
        }
        return info;
    }

    /**
     * Inner, non-static class, so each Info is tied to a HotSearchPost instance. list starts empty
     * rather than null.
     */
    public class Info{
        public int code;
        public String message;
        public List<String> list = new ArrayList<>();
    }
}
