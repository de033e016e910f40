/*
 * Sends a multipart form post to common/upload carrying the File in the public field, then maps
 * the JSON reply into an UploadImgResult. The form base class consults fieldKey for keys and
 * positions and hands the reply to parser.
 */
package com.lc.whpskjapp.api;

import android.util.Log;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.UploadImgResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.File;

import org.json.JSONObject;

@HttpInlet("common/upload")
public class CommonUploadPost extends BaseAsyPostForm<UploadImgResult> {

    /*上传文件*/
    public File file;

    @Override
    protected String fieldKey(String key, int position) {
        // Logs each key and position at error level on every call, which helps when checking how
        // the form is built.
        Log.e("上传",key+"--pos=="+position);
        // Returns the key unchanged whatever the position, so the position never alters the name.
        return key;
    }

    public CommonUploadPost(AsyCallBack<UploadImgResult> back) {
        super(back);
    }

    @Override
    protected UploadImgResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            UploadImgResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), UploadImgResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
