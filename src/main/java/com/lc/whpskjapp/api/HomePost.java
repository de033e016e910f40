package com.lc.whpskjapp.api;

import com.lc.whpskjapp.httpresult.HomeResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpFiltration;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * desc   :首页
 */
@HttpFiltration({})
@HttpInlet("Shop/index")
public class HomePost extends com.lc.whpskjapp.base.BaseAsyPost<HomeResult> {

    // Filters default to empty strings, and page starts at 1.
    public String shop_id="";
    public String keywords="";
    public int page=1;

    public HomePost(AsyCallBack<HomeResult> back) {
        super(back);
    }

    @Override
    protected HomeResult parser(JSONObject jsonObject) throws Exception {
        // Base parsing runs first. Mapping errors give null instead of an exception.
        super.parser(jsonObject);
        try {
            HomeResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), HomeResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
