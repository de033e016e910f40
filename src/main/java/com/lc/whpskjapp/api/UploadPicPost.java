/*
 * Uploads a list of image files to Member/upload as a form request, keying each file by its
 * position, and parses the reply into an UploadImgResult, or into null if mapping throws.
 */
package com.lc.whpskjapp.api;

import android.util.Log;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.UploadImgResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@HttpInlet("Member/upload")
public class UploadPicPost extends BaseAsyPostForm<UploadImgResult> {
    public List<File> picArr;
    public String type;

    public UploadPicPost(AsyCallBack<UploadImgResult> back) {
        super(back);
        // These defaults are set after super(back): type becomes "goods" and picArr starts as an
        // empty list, never null.
        this.type = "goods";
        this.picArr = new ArrayList<>();
    }

    @Override
    protected UploadImgResult parser(JSONObject object) throws Exception {
        super.parser(object);
        try {
            return JsonUtil.parseJsonToBean(object.toString(), UploadImgResult.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Each uploaded file is sent under its index as the form field name.
    @Override
    protected String fieldKey(String name, int index) {
        // Logs the incoming name and index at error level, for every file.
        Log.e("上传", name + "--pos==" + index);
        // Whatever name arrives, index 2 gives the key "2"; the name appears only in the log.
        return index + "";
    }
}
