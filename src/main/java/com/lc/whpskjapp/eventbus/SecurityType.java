/*
 * Holds one public string type with no constructor, so it starts null.
 */
package com.lc.whpskjapp.eventbus;

public class SecurityType {

    public String type;
}
