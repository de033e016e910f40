/*
 * Minimal reply base with a numeric status code and a message, and no data field.
 */
package com.lc.whpskjapp.httpresult;

public class BaseModle {
    public int code;
    public String message;
}
