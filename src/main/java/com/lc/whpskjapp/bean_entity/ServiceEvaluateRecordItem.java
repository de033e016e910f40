package com.lc.whpskjapp.bean_entity;

/**
 * One of my service evaluations; is_satisfied 0 means satisfied.
 */
public class ServiceEvaluateRecordItem {
    public String id;
    public String shop;
    public String create_time;
    public int is_satisfied;
}
