package com.lc.whpskjapp.bean_entity.picker;

/**
 * Which kind of options the shared picker shows; its name tags the pick.
 */
public enum PickerType {
    IDENTITY, PAYTYPE
}
