/*
 * Uploads one image File as a form post to Member/upload and maps the reply into an
 * UploadPicSingleResult. It matches CommonUploadPost except for the path, the result type and the
 * absence of key logging.
 */
package com.lc.whpskjapp.api;

import com.lc.whpskjapp.base.BaseAsyPostForm;
import com.lc.whpskjapp.httpresult.UploadPicSingleResult;
import com.lc.whpskjapp.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.File;

import org.json.JSONObject;

/**
 * desc   :上传图片
 */
@HttpInlet("Member/upload")
public class NewUploadPicSinglePost extends BaseAsyPostForm<UploadPicSingleResult> {
   /* token	string	是	mobile_token
    file	string	是	图片*/

    /*上传文件*/
    public File file;

    @Override
    protected String fieldKey(String key, int position) {
        // The key passed in is returned unchanged and the position is ignored.
        return key;
    }

    public NewUploadPicSinglePost(AsyCallBack<UploadPicSingleResult> back) {
        super(back);
    }

    @Override
    protected UploadPicSingleResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        try {
            // The base parser runs before mapping. A mapping exception yields null.
            UploadPicSingleResult result = JsonUtil.parseJsonToBean(jsonObject.toString(), UploadPicSingleResult.class);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
