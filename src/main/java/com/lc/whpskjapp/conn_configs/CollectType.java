/*
 * Two integer type codes, 0 and 1, held as public constants.
 */
package com.lc.whpskjapp.conn_configs;

public class CollectType {

    public static final int TYPE01 = 0;
    public static final int TYPE02 = 1;
}
