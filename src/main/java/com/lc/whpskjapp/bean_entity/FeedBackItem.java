/*
 * Holds one feedback entry with its content, pictures and reply fields. The nested ReplyData
 * carries a reply time and text of its own.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedBackItem implements Serializable {

    public String id;
    public String title;
    public String content;
    public String picarr;
    public String state; // 0:未回复    1:已回复
    public String create_time;
    public String mobile;
    public String reply_time;
    public String reply;

    public ReplyData list;

    /**
     * Non-static inner class, so each ReplyData instance is tied to an enclosing FeedBackItem.
     */
    public class ReplyData implements Serializable {
        public String reply_time;
        public String reply;
    }

    /**
     * Wraps the given URL in a one-item list and does not read picarr. A null argument gives a
     * list holding null.
     */
    public List<String> getImageData(String img_url) { // 对后台的picarr商品图片重新整合，方便点击看大图
        List<String> data = new ArrayList<>();
        data.add(img_url);
        return data;
    }

}
