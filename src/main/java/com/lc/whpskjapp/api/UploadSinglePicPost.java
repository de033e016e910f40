/*
 * Uploads one file to the same Member/upload path that UploadPicPost uses, as a form request, and
 * parses the reply into an UploadImgResult, or into null if mapping throws.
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

@HttpInlet("Member/upload")
public class UploadSinglePicPost extends BaseAsyPostForm<UploadImgResult> {
    /**
     * There is no type field and no default here, so file stays null until the caller sets it.
     */
    public File file;

    public UploadSinglePicPost(AsyCallBack<UploadImgResult> back) {
        super(back);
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

    @Override
    protected String fieldKey(String name, int index) {
        Log.e("上传", name + "--pos==" + index);
        // Returns the incoming name unchanged, so the index plays no part in the key, whereas in
        // UploadPicPost the index alone is the key.
        return name;
    }
}
