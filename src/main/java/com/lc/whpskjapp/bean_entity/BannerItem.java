/*
 * Holds one banner entry parsed from JSON. title and linkurl start as empty strings and only
 * change if the JSON holds those keys.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

public class BannerItem implements Serializable {

    public int id;
    public String title = "";
    public String picurl;
    public String linkurl = "";
    public String state;
    public String web_url;
    public int type; // 1:h5, 2:新闻，3团队，4企业，5美学，6商品，7入住专区地址(链接)

}
