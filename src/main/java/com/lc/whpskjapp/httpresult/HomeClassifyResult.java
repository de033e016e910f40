/*
 * Reply whose data is a bare JSON array of ClassifyItem entries.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.ClassifyItem;

import java.util.List;

public class HomeClassifyResult extends BaseDataResult {

    public List<ClassifyItem> data;


}
