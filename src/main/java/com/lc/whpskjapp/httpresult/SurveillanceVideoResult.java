/*
 * Response holder whose data is a plain list of SurveillanceVideoItem entries, with no paging.
 */
package com.lc.whpskjapp.httpresult;

import com.lc.whpskjapp.base.BaseDataResult;
import com.lc.whpskjapp.bean_entity.SurveillanceVideoItem;

import java.util.List;

public class SurveillanceVideoResult extends BaseDataResult {
    public List<SurveillanceVideoItem> data;
}
