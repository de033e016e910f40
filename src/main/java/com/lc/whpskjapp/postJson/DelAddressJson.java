/*
 * Carries a list of string IDs that starts empty, so callers can add to it directly.
 */
package com.lc.whpskjapp.postJson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DelAddressJson implements Serializable {
    public List<String> aid = new ArrayList<String>();
}
