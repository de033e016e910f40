/*
 * Walks three account flows end to end: registration from the login screen, the two-step password
 * reset, and WeChat sign-in that ends on the phone-binding screen. Each test types into EditTexts,
 * clicks through click (performClick followed by settle), and then checks the parameters server
 * recorded, the toasts and whether the screen finishes. The WeChat test stores an auth code in
 * WXAPIFactory, which the @After method clears.
 */
package com.lc.whpskjapp.start;

import android.app.Activity;
import android.widget.EditText;

import com.lc.whpskjapp.MainNavigationActivity;
import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.ForgetPsdTwoStepsActivity;
import com.lc.whpskjapp.activity.LoginActivity;
import com.lc.whpskjapp.activity.RegisterActivity;
import com.lc.whpskjapp.activity.ThreeBoundActivity;
import com.lc.whpskjapp.configs.MsgCodeType;
import com.lc.whpskjapp.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register, reset the password and WeChat sign-in with binding a phone. */
public class AccountTest extends ScreenTestBase {

    @After
    public void noWeChatCode() {
        // The auth code is static state, so it is reset after every test; a later test would
        // otherwise start with the code left from this one.
        WXAPIFactory.setAuthCode(null);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Unlike tap in the personal-centre tests, this neither clears the debounce nor moves the
     * clock; each call clicks a different view.
     */
    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    @Test
    public void registerSendsCodeAndPhoneThenCloses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register_btn);
        RegisterActivity register = next(RegisterActivity.class);
        server.answer("index/get_code", "{\"code\":200,\"message\":\"已发送\"}");
        type(register, R.id.phone_et, "13900139000");
        click(register, R.id.get_code);
        // The code request is tagged MsgCodeType.REGISTER, and get_code turning disabled shows the
        // resend countdown has started.
        assertEquals(MsgCodeType.REGISTER, server.last("index/get_code").params.get("type"));
        assertFalse(register.findViewById(R.id.get_code).isEnabled());

        server.answer("login/register", "{\"code\":200,\"message\":\"注册成功\"}");
        type(register, R.id.code_et, "4321");
        // The agreement has to be ticked before submitting; it needs no settle, as it only changes
        // local state.
        register.findViewById(R.id.register_agree).performClick();
        click(register, R.id.submit_register);
        StubServer.Received sent = server.last("login/register");
        assertEquals("13900139000", sent.params.get("mobile"));
        assertEquals("4321", sent.params.get("code"));
        assertEquals("注册成功", toast());
        assertTrue(register.isFinishing());
    }

    @Test
    public void resetPasswordInTwoSteps() throws Exception {
        ForgetPsdTwoStepsActivity reset = Robolectric.buildActivity(ForgetPsdTwoStepsActivity.class).setup().get();
        type(reset, R.id.phone_et, "13900139000");
        // No get_code answer is queued here; the test checks only that the request was sent with
        // the FORGET_PSD type.
        click(reset, R.id.right_button);
        assertEquals(MsgCodeType.FORGET_PSD, server.last("index/get_code").params.get("type"));
        type(reset, R.id.code_et, "1234");
        // The first submit_btn click moves to the password step, and the same button then submits
        // that step.
        click(reset, R.id.submit_btn);
        type(reset, R.id.reset_password_et, "abc123");
        type(reset, R.id.confirm_password_et, "abc124");
        // abc123 against abc124 stops with a toast before index/setpwd is called. The retry below
        // then only corrects the confirmation field.
        click(reset, R.id.submit_btn);
        assertEquals("两次密码输入不符", toast());

        server.answer("index/setpwd", "{\"code\":200,\"message\":\"修改成功\"}");
        type(reset, R.id.confirm_password_et, "abc123");
        click(reset, R.id.submit_btn);
        StubServer.Received sent = server.last("index/setpwd");
        assertEquals("13900139000", sent.params.get("mobile"));
        assertEquals("1234", sent.params.get("code"));
        assertEquals("abc123", sent.params.get("pwd"));
        // The reset screen is waited on rather than checked at once, because it finishes some time
        // after the answer arrives.
        waitFor(reset::isFinishing);
    }

    @Test
    public void weChatSignInWithoutAccountBindsPhone() throws Exception {
        // Third-party setup is done by hand here, as the test starts from the login screen.
        MyApplication.getInstance().initThirds(); // as the splash does after consent
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        server.answer("sns/oauth2/access_token", "{\"access_token\":\"acc\",\"openid\":\"oid-7\"}");
        server.answer("login/wechat", "{\"code\":200,\"message\":\"ok\",\"data\":{\"openid\":\"oid-7\"}}");
        WXAPIFactory.setAuthCode("wx-code");
        login.findViewById(R.id.register_agree).performClick();
        click(login, R.id.login_wx);
        // The WeChat callback screen is built from the intent the login screen started, which
        // carries the reply back into the app.
        Robolectric.buildActivity(WXEntryActivity.class,
                org.robolectric.Shadows.shadowOf(login.getApplication()).getNextStartedActivity()).setup();
        // The app's call to login/wechat is awaited before settle(), since it follows the token
        // exchange.
        waitFor(() -> server.last("login/wechat") != null);
        settle();
        assertTrue(server.last("sns/oauth2/access_token").params.get("code").equals("wx-code"));
        // The openid from the access_token answer is passed on to login/wechat. The login/wechat
        // answer returns data with an openid, and the test expects it to lead on to the binding
        // screen.
        assertEquals("oid-7", server.last("login/wechat").params.get("openid"));

        ThreeBoundActivity bind = next(ThreeBoundActivity.class);
        type(bind, R.id.login_phone_et, "13700137000");
        click(bind, R.id.login_get_verification);
        assertEquals(MsgCodeType.BIND, server.last("index/get_code").params.get("type"));
        server.answer("login/index", "{\"code\":200,\"message\":\"绑定成功\",\"data\":{\"token\":\"t-wx\"}}");
        type(bind, R.id.login_phone_ver, "1234");
        bind.findViewById(R.id.register_agree).performClick();
        click(bind, R.id.login_btn);
        // Binding sends the openid obtained earlier together with the phone and code, and the
        // returned token t-wx is stored before the main screen opens.
        assertEquals("oid-7", server.last("login/index").params.get("openid"));
        assertEquals("t-wx", MyApplication.basePreferences.getToken());
        next(MainNavigationActivity.class);
    }
}
