/*
 * Logs four users into one test server in turn and opens a fresh mine tab for each. For every user
 * it checks the mobile number, the card title, the button text and the expiry line against a
 * table. It also checks the user type saved in UserSession after the profile load.
 */
package com.valsazo.cdq.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.valsazo.cdq.mvp.ui.fragment.MineFragment;
import com.valsazo.cdq.testsupport.Screens;
import com.valsazo.cdq.testsupport.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.UserSession;

/** Job 1: the "mine" tab's profile card in each VIP state the server reports. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {

    @Rule
    public final TestRule screens = Screens.closing();

    @Test
    public void eachVipStateShowsItsCardAndButton() {
        TestServer.start();
        // The flag decides the VIP state: false gives the active member 13800000002 and true the
        // expired member 13800000003, as the table expects.
        TestServer.makeVip("13800000002", false);
        TestServer.makeVip("13800000003", true);
        // mobile, user type, card title, expiry line (null = hidden), button; user/one is saved
        Object[][] states = {
                {"13800000001", 1, "普通用户", null, "成为VIP会员"},
                {"13800000002", 2, "VIP会员", "2099-12-31", "续费"},
                {"13800000003", 3, "普通用户", "VIP会员已过期", "续费"},
                {"13800000005", 4, "普通用户", null, "成为VIP会员"},
        };
        for (Object[] s : states) {
            TestServer.login((String) s[0]);
            MineFragment mine = MineScreens.openMine();
            assertEquals(s[0], mine.tvMobile.getText().toString());
            assertEquals(s[2], mine.tvVipType.getText().toString());
            assertEquals(s[4], mine.tvBuyVip.getText().toString());
            // A null expiry cell means the line must be GONE; any other value must be visible with
            // exactly that text.
            if (s[3] == null) {
                assertEquals(View.GONE, mine.tvExpirationTime.getVisibility());
            } else {
                assertEquals(View.VISIBLE, mine.tvExpirationTime.getVisibility());
                assertEquals(s[3], mine.tvExpirationTime.getText().toString());
            }
            // Type 4 still shows as an ordinary user with the buy button, so the card depends on
            // more than the type alone.
            assertEquals((int) (Integer) s[1], UserSession.getUser().getType());
        }
    }
}
