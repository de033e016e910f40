/*
 * Two store type codes, 1 and 2, with getStringByType turning each code into its display label.
 */
package com.lc.whpskjapp.conn_configs;

public class StoreType {

    public static final int TYPE01 = 1;
    public static final int TYPE02 = 2;

    public static String getStringByType(int type){

        switch (type){

            case TYPE01:
                return "座垫脚垫服务";

            case TYPE02:
                return "脚垫修复";
        }

        // Any code other than the two constants falls through to an empty string.
        return "";
    }
}
