/*
 * Response holder carrying is_pay_password as an int and a list of PayTypeItem entries in result.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.PayTypeItem;

import java.util.List;

public class RechargeTypeResult extends BaseDataResult {
    public int is_pay_password;
    public List<PayTypeItem> result;
}
