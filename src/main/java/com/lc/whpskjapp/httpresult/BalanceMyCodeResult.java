/*
 * Reply holding an id and an image field, read from the result key rather than data.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

public class BalanceMyCodeResult extends BaseDataResult {

    public OtherInfoData result;

    public class OtherInfoData {

        public String qy_id;
        public String erpic;
    }
}
