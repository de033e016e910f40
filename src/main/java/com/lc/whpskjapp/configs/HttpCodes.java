package com.lc.whpskjapp.configs;

/**
 * Response codes and the JSON and header keys of the server's answers.
 */
public class HttpCodes {
    public static final int SUCCESS = 200;
    public static final int FAIL = 400;
    /** The account has no phone bound yet. */
    public static final int REFUSE = 300;
    /** The session has ended: log in again. */
    public static final int TO_LOGIN = 401;
    public static final int TOKEN_FAIL = 402;

    public static final String MSG = "message";
    public static final String CODE = "code";
    public static final String TOKEN = "token";
}
