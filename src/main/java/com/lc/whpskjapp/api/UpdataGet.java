/*
 * Reads share/version_number over GET and builds an Info by hand from the top-level code and the
 * nested result object.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.base.BaseAsyGet;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("share/version_number")
public class UpdataGet extends BaseAsyGet<UpdataGet.Info> {

    /**
     * This is a non-static inner class, so each Info keeps a reference to the UpdataGet that
     * created it.
     */
    public class Info {
        public int code;
        public int result;
        public String show_version_number;
    }

    public UpdataGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) throws Exception {
        super.parser(object);
        Info info = new Info();
        info.code = object.optInt("code");
        JSONObject resultObject = object.optJSONObject("result");
        // If "result" is missing or is not an object, info.result stays 0 and show_version_number
        // stays null.
        if (resultObject != null) {
            // optInt gives 0 when version_number is absent or cannot be read as a number.
            info.result = resultObject.optInt("version_number");
            info.show_version_number = resultObject.optString("show_version_number");
        }
        return info;
    }
}
