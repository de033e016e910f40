/*
 * Holds the ids value for removing pin entries and binds the reply into a BaseDataResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/pin_del")
public class PersonPinDelDeletePost extends BaseAsyPost<BaseDataResult> {

    /**
     * A single string, null until set; the class does not split or check it.
     */
    public String ids;

    public PersonPinDelDeletePost(AsyCallBack<BaseDataResult> callBack) {
        super(callBack);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        // optString makes a missing message key give an empty TOAST instead of an exception.
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
