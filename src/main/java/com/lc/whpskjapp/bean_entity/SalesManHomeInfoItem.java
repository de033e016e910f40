/*
 * Holds one article entry with its title, picture, summary, hit count, content and web URL.
 */
package com.lc.whpskjapp.bean_entity;

public class SalesManHomeInfoItem {

    public String infolist_id;
    public String title;
    public String picurl;
    public String create_time;
    public String intro;
    public String hits;
    public String content;
    public String web_url;
}
