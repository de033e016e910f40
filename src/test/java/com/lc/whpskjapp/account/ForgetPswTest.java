/*
 * Drives the forgot-password screen through its three stages, all behind one submit button. After
 * each request it checks which group of views is visible, and at the end it checks that the reset
 * request carries the phone, code and password from all three steps.
 */
package com.lc.whpskjapp.account;

import android.view.View;
import android.widget.EditText;

import com.lc.whpskjapp.R;
import com.lc.whpskjapp.ScreenTestBase;
import com.lc.whpskjapp.activity.ForgetPswActivity;
import com.lc.whpskjapp.configs.MsgCodeType;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The three-step login-password reset: phone, SMS code, new password. */
public class ForgetPswTest extends ScreenTestBase {

    @Test
    public void resetInThreeSteps() {
        ForgetPswActivity screen = Robolectric.buildActivity(ForgetPswActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.login_phone_et)).setText("13900139000");
        // The first press asks for an SMS code, sent with the forget-password type.
        screen.findViewById(R.id.submit).performClick();
        settle();
        assertEquals(MsgCodeType.FORGET_PSD, server.last("index/get_code").params.get("type"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.second_views).getVisibility());

        ((EditText) screen.findViewById(R.id.login_phone_ver)).setText("123456");
        screen.findViewById(R.id.submit).performClick();
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.end_views).getVisibility());

        // Queued before the last press so the reset request gets this answer, whose message
        // becomes the toast.
        server.answer("index/setpwd", "{\"code\":200,\"message\":\"修改成功\"}");
        ((EditText) screen.findViewById(R.id.login_password_et)).setText("abc123");
        screen.findViewById(R.id.submit).performClick();
        settle();
        StubServer.Received sent = server.last("index/setpwd");
        assertEquals("13900139000", sent.params.get("mobile"));
        assertEquals("123456", sent.params.get("code"));
        assertEquals("abc123", sent.params.get("pwd"));
        // The toast shows the server's message, and a successful reset closes the screen.
        assertEquals("修改成功", toast());
        assertTrue(screen.isFinishing());
    }
}
