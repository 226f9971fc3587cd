/*
 * Builds LoginActivity straight through Robolectric and checks its first-run flag, both login
 * entries and the agreement text. It reads the agreement text's ClickableSpans and clicks each
 * one, taking the started intent from the application's queue. It replays each intent to build the
 * page the system would open and checks that page's title. It ends by tapping the agreement text
 * to flip its selected state.
 */
package com.valsazo.cdq.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.mvp.ui.activity.AgreementActivity;
import com.valsazo.cdq.mvp.ui.activity.LoginActivity;
import com.valsazo.cdq.mvp.ui.activity.PrivacyActivity;
import com.valsazo.cdq.testsupport.Screens;
import com.valsazo.cdq.testsupport.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.UserSession;

/** The login screen as the splash opens it: consent links, agreement toggle, the two logins. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    /**
     * After each test, destroys the screens it created that are still open, so their requests
     * cannot answer into the next test.
     */
    @Rule
    public final TestRule screens = Screens.closing();

    @Before
    public void setUp() {
        // Reseeds the one shared server and points Url.baseUrl at it, so each test starts from the
        // same data.
        TestServer.start();
        // Reports a 10000 ms duration and no preparation delay for any source a MediaPlayer is
        // given, so no player set up during the test meets an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @Test
    public void linksOpenThePagesAndTheToggleFlips() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The default true would pass through only if nothing were stored, so this proves false
        // was stored by the time the screen is up.
        assertFalse(UserSession.getBoolean("firstInstall", true));
        assertTrue(login.findViewById(R.id.layout_login_wechat).isShown());
        assertTrue(login.findViewById(R.id.tv_login_phone).isShown());

        TextView agreement = login.tvAgreement;
        Spanned text = (Spanned) agreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // links[0] is the privacy link and links[1] the user-agreement link, as the pages they
        // open below confirm.
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());

        links[0].onClick(agreement);
        // getNextStartedActivity removes the intent from the queue, so the read after the second
        // click sees only the agreement page.
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        assertEquals("隐私政策", page.tvTitle.getText().toString());
        // The back arrow finishes the page, which isFinishing shows without the page being
        // destroyed.
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());

        links[1].onClick(agreement);
        Intent agreementPage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreementPage.getComponent().getClassName());
        assertEquals("用户协议", Robolectric.buildActivity(AgreementActivity.class, agreementPage).setup().get().tvTitle.getText().toString());

        assertFalse(agreement.isSelected());
        // Runs the tasks queued on the main looper before the tap, and again after it, so nothing
        // from this screen is left pending.
        shadowOf(Looper.getMainLooper()).idle();
        agreement.performClick();
        assertTrue(agreement.isSelected());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
