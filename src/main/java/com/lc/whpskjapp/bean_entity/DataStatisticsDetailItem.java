package com.lc.whpskjapp.bean_entity;

import java.io.Serializable;

/**
 * Every field, counts included, is a string. Parse before arithmetic, and expect fang_type to be
 * "0" or "1".
 */
public class DataStatisticsDetailItem implements Serializable {

    public String detail_id; // 详情id
    public String warehouse_manage_id; // 仓库管理id
    public String ru_time; //入库时间
    public String num; // 应装数量
    public String pig_number; // 实装数量
    public String rtn_freight; // 存栏量
    public String factory_name; // 厂家名
    public String title; // 品种名字
    public String fram_order_id; // 接待单号
    public String fang_type; // 防疫类型  0:疫苗     1:驱虫
    public String num_now; // 现存量
    public String create_time; // 时间
}
