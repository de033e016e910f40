/*
 * Holds the order and shipping fields for one shipment. The first five fields start as "", while
 * express_number and express_value start as null.
 */
package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

public class LogisticsPostData implements Serializable {

    public String order_id = "";
    public String goods_name = "";
    public String img_url = "";
    public String price = "";
    public String type = "";
    public String express_number;
    public String express_value;
}
