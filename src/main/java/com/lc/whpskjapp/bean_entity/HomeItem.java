/*
 * Holds a user's profile and account figures as strings, and truename starts empty.
 */
package com.lc.whpskjapp.bean_entity;

public class HomeItem {

    public String id;
    public String mobile;
    public String truename = "";
    public String avatarurl;
    public String fenhong;
    public String balance;

}
