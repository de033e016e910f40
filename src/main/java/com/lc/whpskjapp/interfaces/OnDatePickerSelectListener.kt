/*
 * Callback receiving a picked date, passed as a plain string.
 */
package com.lc.whpskjapp.interfaces

interface OnDatePickerSelectListener {
  fun onSelect(date: String)
}
