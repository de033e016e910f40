/*
 * Response holder whose data is a Serializable MineData with a header string and nick_name.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;

import java.io.Serializable;

public class SalesMineResult extends BaseDataResult {
    public MineData data;

    public class MineData implements Serializable {
        public String header;
        public String nick_name;
    }
}
