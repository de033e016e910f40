/*
 * Reply with a list of picker entries. The list starts empty rather than null.
 */
package com.lc.whpskjapp.httpresult;

import java.util.ArrayList;
import java.util.List;

public class ClassifyResult extends BaseModle {

    public List<ClassifyItem2> data = new ArrayList<>();
}
