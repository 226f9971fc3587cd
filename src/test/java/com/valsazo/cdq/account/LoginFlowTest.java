/*
 * Drives each login path through the real activities under Robolectric, against the seeded
 * replacement server that Flow.start gives every test afresh. phoneLogin opens the phone-login
 * screen from LoginActivity, confirmPassword fills the password and ticks the agreement before
 * confirming, and assertMain checks that MainActivity was started with a stored user and token.
 * SMS paths wait in enterCode for the server to hold the code for the screen's mobile and business
 * type; SettingsFlowTest reuses enterCode. WeChat paths hand a built sign-in answer to
 * WXEntryActivity through Flow.wechatAuth.
 */
package com.valsazo.cdq.account;

import static com.valsazo.cdq.testsupport.Screens.click;
import static com.valsazo.cdq.testsupport.Screens.follow;
import static com.valsazo.cdq.testsupport.Screens.started;
import static com.valsazo.cdq.testsupport.Screens.toast;
import static com.valsazo.cdq.testsupport.Screens.type;
import static com.valsazo.cdq.testsupport.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.valsazo.cdq.MainActivity;
import com.valsazo.cdq.R;
import com.valsazo.cdq.mvp.ui.activity.LoginActivity;
import com.valsazo.cdq.mvp.ui.activity.LoginPhoneActivity;
import com.valsazo.cdq.mvp.ui.activity.PasswordActivity;
import com.valsazo.cdq.mvp.ui.activity.PhoneActivity;
import com.valsazo.cdq.mvp.ui.activity.VerifyActivity;
import com.valsazo.cdq.server.ApiServer;
import com.valsazo.cdq.testsupport.Screens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.UserSession;

import static org.robolectric.Shadows.shadowOf;

/** Issue 4: each way of logging in, from LoginActivity through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    @Rule
    public final TestRule screens = Screens.closing();

    /**
     * A new server per test, set in setUp; tests read the codes it issued and the requests it
     * recorded.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = Flow.start();
    }

    /**
     * Reaches the phone-login screen as a user does, by tapping the phone entry on a set-up
     * LoginActivity and following the activity it starts. With passwordMode false the screen stays
     * in code mode. The mobile is typed unchecked, so a malformed one can reach the screen's own
     * validation.
     */
    private LoginPhoneActivity phoneLogin(boolean passwordMode, String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_phone);
        LoginPhoneActivity a = follow(LoginPhoneActivity.class);
        if (passwordMode) click(a, R.id.tv_password);
        type(a, R.id.et_mobile, mobile);
        return a;
    }

    private void confirmPassword(LoginPhoneActivity a, String password) {
        type(a, R.id.et_password, password);
        // Clicking the agreement toggles it, so it is only clicked while unselected; this keeps it
        // ticked when confirmPassword runs several times on one screen, as in
        // passwordLoginInputChecks.
        if (!a.tvAgreement.isSelected()) click(a, R.id.tv_agreement);
        click(a, R.id.tv_confirm);
    }

    private void assertMain(String mobile) {
        // The intent from started() must name MainActivity; a wrong screen fails here before the
        // session checks.
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(mobile, UserSession.getUser().getMobile());
        // A non-empty token shows the login response was saved, not only the user.
        assertFalse(UserSession.getToken().isEmpty());
    }

    /** Enters the SMS code the server sent for this screen. */
    static void enterCode(ApiServer server, VerifyActivity v, int busType) {
        // One-element array because a lambda can only capture effectively final locals; the
        // assignment inside the condition leaves the last polled code in code[0] once until stops.
        String[] code = new String[1];
        // busType values used in these tests: 3 for code login, 1 for binding after WeChat, 4 for
        // a forgotten password, and, in SettingsFlowTest, 5 for the old phone and 2 for the new
        // one.
        until("SMS code", () -> (code[0] = server.codeFor(v.mobile, busType)) != null);
        // Only the text is set, with no confirm click; the callers then expect the next screen or
        // MainActivity, so the screen must act on the full code alone.
        v.verificationCode.editText.setText(code[0]);
    }

    @Test
    public void passwordLoginWithShowHideAndClear() {
        LoginPhoneActivity a = phoneLogin(true, "13800000001");
        assertEquals("密码登录", a.tvLoginTitle.getText().toString());
        // The clear icon shows because phoneLogin already typed a mobile.
        assertTrue(Screens.visible(a, R.id.iv_clear));
        type(a, R.id.et_password, "123456");
        // First tap reveals the password (HideReturnsTransformationMethod), the second masks it
        // again.
        click(a, R.id.iv_hide_password);
        assertTrue(a.etPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(a, R.id.iv_hide_password);
        assertTrue(a.etPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(a, R.id.iv_clear);
        assertEquals("", a.etMobile.getText().toString());
        // With the mobile cleared, confirm is disabled.
        assertFalse(a.tvConfirm.isEnabled());
        type(a, R.id.et_mobile, "13800000001");
        confirmPassword(a, "123456");
        assertMain("13800000001");
    }

    @Test
    public void passwordLoginInputChecks() {
        // Seven digits, so the first confirm fails the mobile-format check.
        LoginPhoneActivity a = phoneLogin(true, "1380000");
        type(a, R.id.et_password, "123456");
        // The checks come in order: mobile format, then agreement, then blank password (three
        // spaces count as none), then the server's answer for a wrong password.
        click(a, R.id.tv_confirm);
        toast("手机号格式不正确");
        type(a, R.id.et_mobile, "13800000001");
        click(a, R.id.tv_confirm);
        toast("请先勾选隐私政策");
        confirmPassword(a, "   ");
        toast("请输入密码");
        confirmPassword(a, "654321");
        toast("密码错误");
        // A rejected login leaves no user in the session.
        assertEquals(null, UserSession.getUser());
    }

    @Test
    public void smsCodeLoginWithCountdownAndResend() {
        LoginPhoneActivity a = phoneLogin(false, "13800000001");
        // A fresh screen has the agreement unselected, so one click ticks it.
        click(a, R.id.tv_agreement);
        click(a, R.id.tv_confirm);
        VerifyActivity v = follow(VerifyActivity.class);
        until("countdown", () -> v.tvVerifyCode.getText().toString().endsWith("s后重新获取"));
        assertFalse(v.tvVerifyCode.isEnabled());
        // Moves the main looper past the 60 s countdown so the resend label returns.
        shadowOf(v.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", v.tvVerifyCode.getText().toString());
        click(v, R.id.tv_verify_code);
        // Two sends: one from opening VerifyActivity and one from the resend tap.
        until("second send", () -> server.requests("send").size() == 2);
        enterCode(server, v, 3);
        assertMain("13800000001");
    }

    @Test
    public void wrongSmsCodeShowsServerMessage() {
        // Opens VerifyActivity directly; "type" 3 is the same business type later passed to
        // codeFor.
        Intent intent = new Intent().putExtra("mobile", "13800000001").putExtra("type", 3);
        VerifyActivity v = Screens.open(VerifyActivity.class, intent);
        String[] code = new String[1];
        until("SMS code", () -> (code[0] = server.codeFor("13800000001", 3)) != null);
        // Picks a six-digit code whose first digit differs from the real one, so it can never
        // match: a code starting with 1 gets "000000", any other gets "111111".
        v.verificationCode.editText.setText(code[0].startsWith("1") ? "000000" : "111111");
        toast("验证码错误");
        assertFalse(v.tvVerifyCode.isEnabled()); // the 60 s countdown keeps running
        assertEquals(null, UserSession.getUser());
    }

    @Test
    public void wechatLoginSaysInstallThenLogsInWithDeliveredCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No WeChat client is installed in Robolectric, so the tap only toasts; the answer is then
        // delivered as if WeChat had sent it.
        click(login, R.id.layout_login_wechat);
        toast("请先安装微信客户端");
        Flow.wechatAuth("li");
        // The seeded server ties the code "li" to the account with mobile 13800000002.
        assertMain("13800000002");
    }

    @Test
    public void wechatAccountWithoutMobileBindsOne() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // "newcomer" has no mobile on the server, so the app asks to bind one instead of opening
        // MainActivity.
        Flow.wechatAuth("newcomer");
        PhoneActivity p = follow(PhoneActivity.class);
        assertEquals("绑定手机号", p.tvPhoneTitle.getText().toString());
        type(p, R.id.et_mobile, "13900000011");
        click(p, R.id.tv_confirm);
        enterCode(server, follow(VerifyActivity.class), 1);
        assertMain("13900000011");
        // The server derives the union id from the sign-in code: "newcomer" gives "wx_newcomer".
        assertEquals("wx_newcomer", UserSession.getUser().getUnionId());
    }

    @Test
    public void forgottenPasswordIsResetThenUsed() {
        LoginPhoneActivity a = phoneLogin(true, "13800000001");
        click(a, R.id.tv_btn_forget);
        PhoneActivity p = follow(PhoneActivity.class);
        assertEquals("忘记密码", p.tvPhoneTitle.getText().toString());
        type(p, R.id.et_mobile, "13800000001");
        click(p, R.id.tv_confirm);
        enterCode(server, follow(VerifyActivity.class), 4);
        PasswordActivity pw = follow(PasswordActivity.class);
        type(pw, R.id.et_password, "654321");
        click(pw, R.id.tv_confirm);
        toast("密码设置成功");
        // After the reset the app goes back to the phone-login screen.
        assertEquals(LoginPhoneActivity.class.getName(), started().getComponent().getClassName());
        // Reuses the first screen, which still holds the mobile typed earlier; the old password
        // 123456 no longer works there.
        confirmPassword(a, "654321");
        assertMain("13800000001");
    }
}
