/*
 * Drives the registration, forgotten-password, change-password and activation screens against the
 * stub server: it types into their fields, clicks their buttons and checks the toasts they show.
 * Local form checks are asserted right after a click, while server answers are awaited with
 * waitUntil. Where a password should or should not have changed, logsIn asks the server directly
 * with a fresh login call.
 */
package com.fc62.pipiyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fc62.pipiyang.api.Api;
import com.fc62.pipiyang.app.AppApplication;
import com.fc62.pipiyang.ui.activity.ActiveActivity;
import com.fc62.pipiyang.ui.activity.FoundPwdActivity;
import com.fc62.pipiyang.ui.activity.ModifyPwdActivity;
import com.fc62.pipiyang.ui.activity.UserRegisterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Registration, forgotten and changed passwords, activation.
 */
public class AccountTest extends AppTestBase {

    /**
     * The activity under test; type and text look up fields in it, so each test sets it before
     * calling them.
     */
    private Activity screen;

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private TextView text(int id) {
        return (TextView) screen.findViewById(id);
    }

    private static boolean logsIn(String password) {
        // Blocks on the login response and reports whether the server accepted MOBILE with this
        // password.
        return Api.getDefault(2).login(MOBILE, password, "").toBlocking().single().success();
    }

    /** FoundPwdActivity shows its errors in a toast with a picture. */
    private static String imageToastText() {
        View view = ShadowToast.getLatestToast().getView();
        // Takes the text of the second child of the toast's layout as the message, and returns
        // null when the latest toast's view is not a group.
        return !(view instanceof android.view.ViewGroup) ? null : ((TextView) ((android.view.ViewGroup) view).getChildAt(1)).getText().toString();
    }

    private void fillRegistration(String phone, String code, String name, String password, String serial, String access) {
        type(R.id.et_userregister_inputPhone, phone);
        type(R.id.et_userregister_code, code);
        type(R.id.et_userregister_inputName, name);
        type(R.id.et_userregister_inputpwd, password);
        type(R.id.et_userregister_inputContact, serial);
        type(R.id.et_userregister_accesscode, access);
        click(screen.findViewById(R.id.btn_userregister_register));
    }

    @Test
    public void registrationSendsCodeCountsDownAndShowsLicenceRefusal() throws Exception {
        shadowOf(AppApplication.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        screen = start(UserRegisterActivity.class);
        type(R.id.et_userregister_inputPhone, "13700000009");
        TextView getCode = text(R.id.btn_getcode);
        click(getCode);
        // The button becomes disabled once the code is sent, and at that moment it shows the full
        // 60 seconds.
        waitUntil(() -> !getCode.isEnabled());
        assertEquals("60s", getCode.getText().toString());
        // server.lastCode supplies the code the stub actually sent, so the code check passes and
        // the expected refusal concerns the serial and access pair.
        fillRegistration("13700000009", server.lastCode("13700000009"), "newuser01", "secret88", "SN-2024-0001", "AC-998877");
        waitUntil(() -> "产品序列号或授权码无效".equals(toast()));
        // A refused registration must not leave a usable account behind.
        assertFalse(Api.getDefault(2).login("13700000009", "secret88", "").toBlocking().single().success());
        // The button comes back when the minute is over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(getCode.isEnabled());
        assertEquals("发送验证码", getCode.getText().toString());
    }

    @Test
    public void registrationChecksTheFormInOrder() {
        screen = start(UserRegisterActivity.class);
        // Each step corrects the field that failed before and breaks the next one, so the expected
        // toasts follow the order of the checks. No waiting is needed because these checks run
        // before any request.
        type(R.id.et_userregister_inputPhone, "1380000");
        click(text(R.id.btn_getcode));
        assertEquals("请输入正确的手机号", toast());
        // An 11-digit number starting with 1 is still rejected, so the phone check is more than a
        // length test.
        fillRegistration("12345678901", "123456", "newuser01", "secret88", "SN", "AC");
        assertEquals("请输入正确的手机号", toast());
        fillRegistration("13700000009", "", "newuser01", "secret88", "SN", "AC");
        assertEquals("请输入验证码", toast());
        fillRegistration("13700000009", "123456", "short", "secret88", "SN", "AC");
        assertEquals("用户名长度为6~15位", toast());
        fillRegistration("13700000009", "123456", "newuser01", "12345", "SN", "AC");
        assertEquals("密码长度为6~20位", toast());
        fillRegistration("13700000009", "123456", "newuser01", "secret88", "", "AC");
        assertEquals("请输入产品序列号", toast());
        fillRegistration("13700000009", "123456", "newuser01", "secret88", "SN", "");
        assertEquals("请输入授权码", toast());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        screen = start(FoundPwdActivity.class);
        type(R.id.et_userfoundpwd_inputPhone, MOBILE);
        click(screen.findViewById(R.id.btn_foundpwd_getCode));
        waitUntil(() -> screen.findViewById(R.id.ll_foundpwd_aftergetCode).getVisibility() == View.VISIBLE);
        type(R.id.et_userfoundpwd_inputName, server.lastCode(MOBILE));
        type(R.id.et_userfoundpwd_inputpwd, "newpass9");
        click(screen.findViewById(R.id.btn_foundpwd_finish));
        waitUntil(() -> screen.isFinishing());
        assertEquals("密码重置成功", toast());
        // The new password works and the old one no longer does, which shows that the reset
        // reached the server.
        assertTrue(logsIn("newpass9"));
        assertFalse(logsIn(PASSWORD));
    }

    @Test
    public void forgottenPasswordChecksPhoneCodeAndPassword() throws Exception {
        screen = start(FoundPwdActivity.class);
        // A 10-digit number and a number not starting with 1 are both refused locally with the
        // same toast.
        for (String phone : new String[]{"1380000000", "23800000001"}) {
            type(R.id.et_userfoundpwd_inputPhone, phone);
            click(screen.findViewById(R.id.btn_foundpwd_getCode));
            assertEquals("请输入正确的手机号", toast());
        }
        type(R.id.et_userfoundpwd_inputPhone, "13811112222");
        click(screen.findViewById(R.id.btn_foundpwd_getCode));
        // The unregistered-number answer comes from the server and is shown as an image toast,
        // hence waitUntil and imageToastText.
        waitUntil(() -> "该手机号未注册".equals(imageToastText()));
        type(R.id.et_userfoundpwd_inputPhone, MOBILE);
        type(R.id.et_userfoundpwd_inputName, "12345");
        click(screen.findViewById(R.id.btn_foundpwd_finish));
        assertEquals("请输入6位验证码", toast());
        type(R.id.et_userfoundpwd_inputName, "123456");
        type(R.id.et_userfoundpwd_inputpwd, "12345");
        click(screen.findViewById(R.id.btn_foundpwd_finish));
        assertEquals("密码长度为6~20位", toast());
        type(R.id.et_userfoundpwd_inputpwd, "newpass9");
        click(screen.findViewById(R.id.btn_foundpwd_finish));
        // No code was requested for MOBILE in this test, so 123456 is refused and the original
        // password still logs in.
        waitUntil(() -> "验证码错误".equals(imageToastText()));
        assertTrue(logsIn(PASSWORD));
    }

    @Test
    public void passwordIsChangedWithACodeSentToTheBoundPhone() throws Exception {
        logIn();
        screen = start(ModifyPwdActivity.class);
        // logIn stored MOBILE, and the screen shows it with its middle four digits masked.
        assertEquals("验证码将发送至绑定手机：138****0001", text(R.id.tv_modifypwd_phone).getText().toString());
        click(text(R.id.tv_modifypwd_getcode));
        waitUntil(() -> !text(R.id.tv_modifypwd_getcode).isClickable());
        type(R.id.et_modifypwd_verifyCode, "12345");
        click(screen.findViewById(R.id.btn_modifypwd_getCode));
        assertEquals("请输入6位验证码", toast());
        type(R.id.et_modifypwd_verifyCode, server.lastCode(MOBILE));
        type(R.id.et_modifypwd_inputpwd, "abc");
        click(screen.findViewById(R.id.btn_modifypwd_getCode));
        assertEquals("密码长度为6~20位", toast());
        type(R.id.et_modifypwd_inputpwd, "changed77");
        click(screen.findViewById(R.id.btn_modifypwd_getCode));
        // This click submits the change; success finishes the activity, and only then is the toast
        // checked.
        waitUntil(() -> screen.isFinishing());
        assertEquals("密码修改成功", toast());
        assertTrue(logsIn("changed77"));
    }

    @Test
    public void activationChecksBothCodesAndShowsLicenceRefusal() throws Exception {
        logIn();
        screen = start(ActiveActivity.class);
        type(R.id.et_books, "12345");
        type(R.id.et_generate, "654321");
        click(screen.findViewById(R.id.btn));
        assertEquals("请输入机器码", toast());
        type(R.id.et_books, "123456");
        type(R.id.et_generate, "65432");
        click(screen.findViewById(R.id.btn));
        assertEquals("请输入授权码", toast());
        type(R.id.et_generate, "654321");
        click(screen.findViewById(R.id.btn));
        waitUntil(() -> "机器码或授权码无效".equals(toast()));
        // A refused activation keeps the screen open for another attempt.
        assertFalse(screen.isFinishing());
    }
}
