/*
 * Drives the pay-password screens through their own widgets and checks what reaches the stub
 * server. Setting a password uses two instances of the keypad screen. The first takes six digits
 * and starts a confirmation copy, which toasts and finishes on a mismatch so the first can be
 * typed on again. The forgot and change flows start from a dialog on the cashier screen. Each asks
 * for an SMS code for the saved phone, then submits the code and new password to
 * Member/changepaypassword. After each submit, settle() is called before the last recorded request
 * is read.
 */
package com.lc.whpskjapp.buying;

import android.content.Intent;
import android.widget.EditText;

import com.lc.whpskjapp.MainNavigationActivity;
import com.lc.whpskjapp.MyApplication;
import com.lc.whpskjapp.R;
import com.lc.whpskjapp.activity.ChangePayPswActivity;
import com.lc.whpskjapp.activity.ForgetPayPsdActivity;
import com.lc.whpskjapp.activity.SetPayPsdActivity;
import com.lc.whpskjapp.activity.ShouYinActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PayPasswordTest extends BuyingTestBase {

    /**
     * Presses keys on the keyboard view one at a time, passing each character as the label of the
     * key to click, so "123456" becomes six clicks.
     */
    static void type(SetPayPsdActivity screen, String digits) {
        for (char c : digits.toCharArray()) {
            click(screen.findViewById(R.id.keyboard), String.valueOf(c));
        }
    }

    /**
     * Fills a plain form field directly; the cast throws ClassCastException if the id is not an
     * EditText.
     */
    static void type(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void setPasswordConfirmsOnTheSecondScreenAndAMismatchLetsTheUserEnterItAgain() {
        loggedIn();
        // As the keypad's "设置密码" opens it.
        SetPayPsdActivity first = Robolectric.buildActivity(SetPayPsdActivity.class,
                new Intent().putExtra("status", 0).putExtra("pwd", "")).setup().get();
        // Six digits complete the entry and start the confirmation screen, a second
        // SetPayPsdActivity whose title is checked next.
        type(first, "123456");
        SetPayPsdActivity confirm = next(SetPayPsdActivity.class);
        assertEquals("确认密码", text(confirm, R.id.set_pwd_tv));
        // 123450 differs from 123456 only in the last digit, so the mismatch shows on the final
        // key press.
        type(confirm, "123450");
        assertEquals("两次新密码输入不一致", toast());
        assertTrue(confirm.isFinishing());

        // The first screen is still open after the failed confirmation, and typing again starts a
        // fresh confirmation screen.
        type(first, "123456");
        confirm = next(SetPayPsdActivity.class);
        type(confirm, "123456");
        settle();
        assertEquals("123456", server.last("Member/changepaypassword").params.get("paypassword"));
        assertEquals("123456", server.last("Member/changepaypassword").params.get("repaypassword"));
        assertTrue(first.isFinishing());
        // readSetPassword returning 1 shows that the app recorded that a pay password now exists.
        assertEquals(1, MyApplication.basePreferences.readSetPassword());
    }

    @Test
    public void forgotPasswordFromTheKeypadSendsPhoneCodeAndTheNewPasswordTwice() {
        // The saved phone is what the forgot screen pre-fills and later sends as mobile.
        MyApplication.basePreferences.savePhone("13800000000");
        // The main screen is started so the end can check that it outlives the cashier.
        MainNavigationActivity main = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        ShouYinActivity cashier = cashier(1);
        pay(cashier, 2);
        clickInLatestDialog("忘记密码");
        ForgetPayPsdActivity forgot = next(ForgetPayPsdActivity.class);
        assertEquals("13800000000", text(forgot, R.id.phone_et));

        forgot.findViewById(R.id.right_button).performClick();
        settle();
        assertEquals("13800000000", server.last("index/get_code").params.get("mobile"));
        type(forgot, R.id.code_et, "8888");
        // Submit is pressed once with only the code filled and again after both passwords, and
        // only the last changepaypassword request is checked.
        forgot.findViewById(R.id.submit_btn).performClick();
        type(forgot, R.id.reset_password_et, "112233");
        type(forgot, R.id.confirm_password_et, "112233");
        forgot.findViewById(R.id.submit_btn).performClick();
        settle();
        assertEquals("8888", server.last("Member/changepaypassword").params.get("yzm"));
        assertEquals("112233", server.last("Member/changepaypassword").params.get("paypassword"));
        assertEquals("13800000000", server.last("Member/changepaypassword").params.get("mobile"));
        assertTrue(forgot.isFinishing());
        // On success both the forgot screen and the cashier finish, while the main screen stays.
        assertTrue(cashier.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void changePasswordFromTheKeypad() {
        MyApplication.basePreferences.savePhone("13800000000");
        ShouYinActivity cashier = cashier(1);
        pay(cashier, 2);
        clickInLatestDialog("修改密码");
        ChangePayPswActivity change = next(ChangePayPswActivity.class);
        // right_button asks for the SMS code for the saved phone, as on the forgot screen.
        change.findViewById(R.id.right_button).performClick();
        settle();
        assertEquals("13800000000", server.last("index/get_code").params.get("mobile"));
        type(change, R.id.code_et, "6666");
        type(change, R.id.password_et, "445566");
        type(change, R.id.confirm_password_et, "445566");
        change.findViewById(R.id.submit_btn).performClick();
        settle();
        assertEquals("6666", server.last("Member/changepaypassword").params.get("yzm"));
        // Here repaypassword is checked, together with the code sent as yzm and the saved phone
        // sent as mobile.
        assertEquals("445566", server.last("Member/changepaypassword").params.get("repaypassword"));
        assertEquals("13800000000", server.last("Member/changepaypassword").params.get("mobile"));
        assertTrue(change.isFinishing());
    }
}
