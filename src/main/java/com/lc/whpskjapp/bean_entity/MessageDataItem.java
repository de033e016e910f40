package com.lc.whpskjapp.bean_entity;

public class MessageDataItem {

    /**
     * id : 1
     * title : 版本更新时间通知
     * picurl : /file/defaultPic.png
     * create_time : 2020-01-01 12:00:00
     */

    public String id;
    public String title;
    public String picurl;
    /**
     * create_time is kept as text, as in the sample.
     */
    public String create_time;
}
