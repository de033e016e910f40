/*
 * Sends one recruitment posting as form fields to person/zhao_caozuo and maps the reply onto a
 * BaseDataResult; the same request covers creating and editing, depending on whether zid is
 * filled.
 */
package com.lc.whpskjapp.conn_chapter02;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.configs.HttpCodes;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("person/zhao_caozuo")
public class RecruitDriversAddPost extends BaseAsyPostForm<BaseDataResult> {

    public String zid;//	否	主id，编辑时候传
    /**
     * Fixed at 1 for every instance unless a caller overwrites it.
     */
    public int type = 1;    //	是	类型为：1
    public String title;    //	标题
    public String company;    //	单位
    public String money_fanwei;    //	薪资范围
    public String car_type;    //	车型
    public String d_license;    //	驾照
    public String age;    //	年龄
    public String congye_nianxian;    //	从业年限
    public String live_place;    //	居住地
    public String ji_guan;    //	籍贯
    public String ganwei_miaoshu;    //	岗位描述
    /**
     * Every text field defaults to null, so any one the caller never sets keeps that value when
     * the request is built.
     */
    public String mobile;    //	是	电话

    public RecruitDriversAddPost(AsyCallBack<BaseDataResult> callback) {
        super(callback);
    }

    @Override
    protected BaseDataResult parser(JSONObject object) throws Exception {
        super.parser(object);

        // Read before mapping, so TOAST is set even when the mapping below fails.
        TOAST = object.optString(HttpCodes.MSG);

        BaseDataResult result = null;
        try {
            result = JsonUtil.parseJsonToBean(object.toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
