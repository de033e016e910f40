/*
 * Carries an int status, whose two named values are LOGIN_QUIT (0) and LOGIN_SUCCESS (1), plus an
 * isClib flag that the one-argument constructor leaves false.
 */
package com.lc.whpskjapp.eventbus;

public class MyLoginEvent {
    public static int LOGIN_QUIT = 0;
    public static int LOGIN_SUCCESS = 1;
    public int status;
    public boolean isClib;

    public MyLoginEvent(int status, boolean isClib) {
        this.status = status;
        this.isClib = isClib;
    }

    public MyLoginEvent(int status) {
        this.status = status;
    }
}
