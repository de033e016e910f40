/*
 * Covers the login screen's two modes, SMS code and password, and its input checks. A new
 * LoginActivity is built before each test. type and click act on it, and each click is followed by
 * settle, so server.last and toast() reflect the click's results. Requests are checked through
 * their type parameter: "2" for code login and "1" for password login.
 */
package com.lc.whpskjapp.start;

import android.widget.EditText;
import android.widget.TextView;

import com.lc.whpskjapp.MainNavigationActivity;
import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.LoginActivity;
import com.lc.whpskjapp.configs.MsgCodeType;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends ScreenTestBase {
    /**
     * Rebuilt by open() before every test, so no typed text, mode or countdown carries over
     * between tests.
     */
    private LoginActivity login;

    @Before
    public void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        settle();
    }

    @Test
    public void codeLoginSendsCodeThenLogsIn() {
        server.answer("index/get_code", "{\"code\":200,\"message\":\"验证码已发送\"}");
        type(R.id.login_phone_et, "13800138000");
        click(R.id.login_phone_getver);
        StubServer.Received code = server.last("index/get_code");
        assertEquals(MsgCodeType.MSG_LOGIN, code.params.get("type"));
        assertEquals("13800138000", code.params.get("mobile"));
        // The get-code button staying disabled after the answer is what shows the countdown has
        // begun.
        assertFalse("countdown runs", login.findViewById(R.id.login_phone_getver).isEnabled());

        server.answer("login/index", "{\"code\":200,\"message\":\"登录成功\",\"data\":{\"token\":\"t-9\"}}");
        type(R.id.login_phone_ver, "123456");
        login.findViewById(R.id.register_agree).performClick();
        click(R.id.login_btn);
        StubServer.Received sent = server.last("login/index");
        // A six-digit code goes out with type "2", and the returned token t-9 is stored before the
        // main screen opens.
        assertEquals("2", sent.params.get("type"));
        assertEquals("123456", sent.params.get("code"));
        assertEquals("t-9", MyApplication.basePreferences.getToken());
        next(MainNavigationActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginAfterSwitchingMode() {
        server.answer("login/index", "{\"code\":200,\"message\":\"ok\",\"data\":{\"token\":\"t-1\"}}");
        click(R.id.login_type);
        // After switching, the toggle shows the phonelogin label; the login request below then
        // carries type "1" and the password.
        assertEquals(login.getString(R.string.phonelogin), ((TextView) login.findViewById(R.id.login_type)).getText().toString());
        type(R.id.login_phone_et, "13800138000");
        type(R.id.login_password_et, "secret1");
        login.findViewById(R.id.register_agree).performClick();
        click(R.id.login_btn);
        StubServer.Received sent = server.last("login/index");
        assertEquals("1", sent.params.get("type"));
        assertEquals("secret1", sent.params.get("password"));
        assertEquals("t-1", MyApplication.basePreferences.getToken());
    }

    @Test
    public void badInputSendsNothing() {
        // A five-digit phone fails the check. The second click, with a valid phone but no code,
        // also sends nothing.
        type(R.id.login_phone_et, "12345");
        click(R.id.login_btn);
        type(R.id.login_phone_et, "13800138000");
        click(R.id.login_btn);
        // "12345" is rejected for its length, while "1234" gets past that check and only meets the
        // agreement check. In the code-login test, six digits are accepted.
        type(R.id.login_phone_ver, "12345");
        click(R.id.login_btn);
        assertEquals("验证码位数有误", toast());
        type(R.id.login_phone_ver, "1234");
        click(R.id.login_btn);
        assertEquals(login.getString(R.string.please_read), toast());
        // None of the four clicks reached login/index.
        assertNull(server.last("login/index"));
    }
}
