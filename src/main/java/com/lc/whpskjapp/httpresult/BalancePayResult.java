/*
 * Payment reply whose two ids sit directly on the reply object, not under a data wrapper.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class BalancePayResult extends BaseDataResult {

    public String cut_activity_id;// 砍价活动id
    public String group_activity_attach_id;// 参团单id
}
