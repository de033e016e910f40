/*
 * Holds pin-type, location and page values and binds the reply into a PersonPinListResult; it
 * matches PersonPinListPost field for field, differing only in its HttpInlet value.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.base.BaseAsyPost;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.httpresult.PersonPinListResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/*我发布的行程*/
@HttpInlet("person/my_pin_list")
public class PersonMyPinListPost extends BaseAsyPost<PersonPinListResult> {

    public String ftype ; //拼车类型
    /**
     * Read once from MyApplication.basePreferences when the object is built, so later location
     * updates need a new instance or reassignment.
     */
    public String jingdu = MyApplication.basePreferences.readLng(); //经度
    public String weidu = MyApplication.basePreferences.readLat(); //纬度
    /**
     * Starts at 1 for each new instance.
     */
    public int page = 1; //页码

    public PersonMyPinListPost(AsyCallBack<PersonPinListResult> callBack) {
        super(callBack);
    }

    @Override
    protected PersonPinListResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        TOAST = jsonObject.optString(HttpCodes.MSG);
        try {
            return JsonUtil.parseJsonToBean(jsonObject.toString(), PersonPinListResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
