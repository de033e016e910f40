/*
 * Has no fields, so an instance carries nothing beyond its own type.
 */
package com.lc.whpskjapp.eventbus;

public class PermissionNoticeDialogEvent {

    public PermissionNoticeDialogEvent() {
    }
}
