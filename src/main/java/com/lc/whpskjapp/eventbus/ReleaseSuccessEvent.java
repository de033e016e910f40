/*
 * Declares no members, so only its type sets an instance apart.
 */
package com.lc.whpskjapp.eventbus;

public class ReleaseSuccessEvent {

}
