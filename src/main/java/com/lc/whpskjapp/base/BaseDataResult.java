/*
 * Common parent for result beans, holding the response code and message.
 */
package com.lc.whpskjapp.base;

/**
 * 统一数据实体的父类
 */
public class BaseDataResult {
    public int code;
    public String message;
}
