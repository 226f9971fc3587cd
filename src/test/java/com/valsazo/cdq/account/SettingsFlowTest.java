/*
 * Covers the settings screen and every screen it opens, against the seeded server that Flow.start
 * gives each test. settings() logs a mobile in through TestServer and waits for the screen to show
 * it; dbUser edits the server's JSON store directly, and refresh posts a MineEvent so the open
 * screen reloads and shows those edits. confirmDialog answers the latest dialog, and passwordLogin
 * logs out and back in through the real login screens to prove a changed or newly set password
 * works. Code steps reuse LoginFlowTest.enterCode with the business type of each screen.
 */
package com.valsazo.cdq.account;

import static com.valsazo.cdq.testsupport.Screens.click;
import static com.valsazo.cdq.testsupport.Screens.follow;
import static com.valsazo.cdq.testsupport.Screens.started;
import static com.valsazo.cdq.testsupport.Screens.toast;
import static com.valsazo.cdq.testsupport.Screens.type;
import static com.valsazo.cdq.testsupport.Screens.until;
import static com.valsazo.cdq.account.LoginFlowTest.enterCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valsazo.cdq.MainActivity;
import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.UserBean;
import com.valsazo.cdq.event.MineEvent;
import com.valsazo.cdq.mvp.ui.activity.LoginActivity;
import com.valsazo.cdq.mvp.ui.activity.LoginPhoneActivity;
import com.valsazo.cdq.mvp.ui.activity.LogoutActivity;
import com.valsazo.cdq.mvp.ui.activity.PasswordActivity;
import com.valsazo.cdq.mvp.ui.activity.PasswordChangeActivity;
import com.valsazo.cdq.mvp.ui.activity.PhoneActivity;
import com.valsazo.cdq.mvp.ui.activity.SettingActivity;
import com.valsazo.cdq.mvp.ui.activity.VerifyActivity;
import com.valsazo.cdq.mvp.ui.activity.WebViewActivity;
import com.valsazo.cdq.server.ApiServer;
import com.valsazo.cdq.testsupport.Screens;
import com.valsazo.cdq.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EventBusHelper;
import unnamed.UserSession;

/** Issue 9, jobs 7-13: the settings screen and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFlowTest {
    @Rule
    public final TestRule screens = Screens.closing();

    /**
     * New per test; its db() is the store the server answers from.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = Flow.start();
    }

    /**
     * The user is loaded after setup, so the test waits until tvMobile shows the mobile before any
     * tap.
     */
    private SettingActivity settings(String mobile) {
        TestServer.login(mobile);
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        until("user loaded", () -> mobile.equals(s.tvMobile.getText().toString()));
        return s;
    }

    /**
     * Scans the users array by "id" and returns the stored object itself, so edits change what the
     * server answers on the next request. An unknown id fails the test instead of returning null.
     */
    private JsonObject dbUser(int id) {
        for (int i = 0; i < server.db().getAsJsonArray("users").size(); i++) {
            JsonObject u = server.db().getAsJsonArray("users").get(i).getAsJsonObject();
            if (u.get("id").getAsInt() == id) return u;
        }
        throw new AssertionError("no user " + id);
    }

    /**
     * Posts a MineEvent with isRefresh set; settingsShowTheAccountAndReloadOnMineEvent expects the
     * open settings screen to reload the user on it.
     */
    private static void refresh() {
        MineEvent event = new MineEvent();
        event.isRefresh = true;
        EventBusHelper.getInstance().post(event);
    }

    /** Confirms the dialog after checking its message. */
    private static void confirmDialog(String message) {
        // Takes the most recent dialog, checks its message text exactly, presses its positive
        // button, then idles so the button's work has run before the caller asserts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_positive).performClick();
        Screens.idle();
    }

    private void passwordLogin(String mobile, String password) {
        // Logging out first means the login must come from the typed credentials, not a leftover
        // session.
        UserSession.logout();
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.tv_login_phone).performClick();
        LoginPhoneActivity a = follow(LoginPhoneActivity.class);
        click(a, R.id.tv_password);
        type(a, R.id.et_mobile, mobile);
        type(a, R.id.et_password, password);
        // The agreement starts unselected on a fresh screen, so one click ticks it.
        click(a, R.id.tv_agreement);
        click(a, R.id.tv_confirm);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(mobile, UserSession.getUser().getMobile());
    }

    @Test
    public void settingsShowTheAccountAndReloadOnMineEvent() {
        // User 1 in the seed is the account with mobile 13800000001; dbUser(1) below edits that
        // account.
        SettingActivity s = settings("13800000001");
        assertTrue(s.tvLoginMethod.getText().toString().startsWith("你已使用 "));
        assertEquals("修改密码", s.tvBtnChangePwd.getText().toString());
        assertEquals("绑定", s.tvWxBind.getText().toString());
        // Dropping the password and setting a union id on the server should flip both labels after
        // a reload.
        dbUser(1).remove("password");
        dbUser(1).addProperty("unionId", "wx_other");
        refresh();
        // The reload is asynchronous, so the test waits for the bound label before checking the
        // password label.
        until("reload", () -> "已绑定".equals(s.tvWxBind.getText().toString()));
        assertEquals("设置密码", s.tvBtnChangePwd.getText().toString());
    }

    @Test
    public void changePhoneThroughOldAndNewCode() {
        SettingActivity s = settings("13800000001");
        // Changing the phone first checks the old number with business type 5, then the new one
        // with type 2.
        click(s, R.id.tv_btn_change_mobile);
        VerifyActivity old = follow(VerifyActivity.class);
        assertEquals("验证码已发送至原手机号 13800000001", old.tvMobile.getText().toString());
        enterCode(server, old, 5);
        PhoneActivity p = follow(PhoneActivity.class);
        assertEquals("绑定新手机号", p.tvPhoneTitle.getText().toString());
        type(p, R.id.et_mobile, "13900000022");
        click(p, R.id.tv_confirm);
        enterCode(server, follow(VerifyActivity.class), 2);
        // The settings screen still open below shows the new mobile, and the bind screen has
        // finished.
        until("new mobile shown", () -> "13900000022".equals(s.tvMobile.getText().toString()));
        assertTrue(p.isFinishing());
    }

    @Test
    public void changePasswordThenLogInWithIt() {
        SettingActivity s = settings("13800000001");
        // Old password 123456 is the seeded one, replaced by 654321.
        click(s, R.id.tv_btn_change_pwd);
        PasswordChangeActivity c = follow(PasswordChangeActivity.class);
        type(c, R.id.et_old_password, "123456");
        type(c, R.id.et_password, "654321");
        click(c, R.id.tv_confirm);
        toast("密码修改成功");
        assertTrue(c.isFinishing());
        // The open settings screen reloads the user on the IO thread: log out only once that went out with the token.
        until("settings reload sent", () -> server.requests("user/one").size() >= 2);
        // Lets the reload's response be handled on the main thread before logging out.
        Screens.idle();
        passwordLogin("13800000001", "654321");
    }

    @Test
    public void setPasswordAfterCodeLoginThenLogInWithIt() {
        // Code login for 13800000004 leads to PasswordActivity instead of MainActivity, as the
        // follow below requires; type 3 matches enterCode's business type.
        Intent intent = new Intent().putExtra("mobile", "13800000004").putExtra("type", 3);
        enterCode(server, Screens.open(VerifyActivity.class, intent), 3);
        PasswordActivity p = follow(PasswordActivity.class);
        type(p, R.id.et_password, "111111");
        click(p, R.id.tv_confirm);
        toast("密码设置成功");
        // After setting the password the app goes on to MainActivity.
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        passwordLogin("13800000004", "111111");
    }

    @Test
    public void bindWechatFromSettings() {
        SettingActivity s = settings("13800000001");
        click(s, R.id.tv_wx_bind);
        // No WeChat client is installed, so the tap only toasts; the answer is then delivered as
        // WeChat would send it.
        toast("请先安装微信客户端");
        Flow.wechatAuth("mine");
        toast("绑定微信成功");
        until("bound", () -> "已绑定".equals(s.tvWxBind.getText().toString()));
        // The server stores "wx_" plus the sign-in code as the union id of user 1.
        assertEquals("wx_mine", dbUser(1).get("unionId").getAsString());
    }

    @Test
    public void customerServiceOpensTheDialer() {
        SettingActivity s = settings("13800000001");
        click(s, R.id.tv_customer);
        // The dialog asks before dialling, and its message must match exactly.
        confirmDialog("确定拨打客服电话010-00000000吗？");
        Intent dial = started();
        // ACTION_DIAL only opens the dialer with the number; nothing is called.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-00000000", dial.getDataString());
    }

    @Test
    public void logoutFromTheDialog() {
        SettingActivity s = settings("13800000001");
        click(s, R.id.tv_logout);
        confirmDialog("确定退出登录吗？");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // Confirming the dialog clears the session as well as opening LoginActivity.
        assertNull(UserSession.getUser());
    }

    @Test
    public void tokenErrorOpensLogoutScreen() {
        TestServer.login("13800000001");
        UserBean user = UserSession.getUser();
        // A token the server does not know, saved so the settings screen's first request carries
        // it.
        user.jwt = "unknown";
        UserSession.saveUser(user);
        Robolectric.buildActivity(SettingActivity.class).setup();
        // The server's token error sends the app to LogoutActivity.
        LogoutActivity l = follow(LogoutActivity.class);
        assertFalse(l.tvContent.getText().toString().isEmpty());
        // Back does not close this screen; only the confirm button leads on to LoginActivity.
        l.onBackPressed();
        assertFalse(l.isFinishing());
        click(l, R.id.tvConfirm);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertNull(UserSession.getUser());
    }

    @Test
    public void agreementAndPrivacyRowsOpenTheirPages() {
        SettingActivity s = settings("13800000001");
        click(s, R.id.layout_agreement);
        Intent agreement = started();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // Both rows open WebViewActivity with a page from the app's assets passed in the "url"
        // extra.
        assertEquals("file:///android_asset/www/agreement.html", agreement.getStringExtra("url"));
        click(s, R.id.layout_privacy);
        assertEquals("file:///android_asset/www/privacy.html", started().getStringExtra("url"));
    }
}
