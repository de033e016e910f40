/*
 * Declares no fields of its own and binds the reply into a PersonBookListResult.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.PersonBookListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/book_list")
public class PersonBookListListPost extends BaseAsyPost<PersonBookListResult> {

    /**
     * Only the callback is needed, since the class declares no values to fill.
     */
    public PersonBookListListPost(AsyCallBack<PersonBookListResult> callBack) {
        super(callBack);
    }

    @Override
    protected PersonBookListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            // The message is taken into TOAST first, so it is available even if this bind fails
            // and null is returned.
            return JsonUtil.parseJsonToBean(jsonObject.toString(), PersonBookListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
