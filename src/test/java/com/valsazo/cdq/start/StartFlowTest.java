/*
 * Drives SplashActivity through Robolectric's main-looper clock rather than real time, reading its
 * countdown label and the screens it starts. On a first run the splash starts the consent tip for
 * a result. Each test then hands the tip's answer back with receiveResult and checks whether the
 * splash moves on and finishes. On later runs it checks the direct routes to the login or main
 * screen, depending on the stored flag and user.
 */
package com.valsazo.cdq.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.valsazo.cdq.MainActivity;
import com.valsazo.cdq.R;
import com.valsazo.cdq.mvp.ui.activity.AgreementTipActivity;
import com.valsazo.cdq.mvp.ui.activity.LoginActivity;
import com.valsazo.cdq.mvp.ui.activity.SplashActivity;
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
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import unnamed.UserSession;

/** The launcher path: splash countdown, first-run consent, then login or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Closes the screens each test opened, so requests still running from one test cannot land in
     * a later one.
     */
    @Rule
    public final TestRule screens = Screens.closing();

    @Before
    public void setUp() {
        TestServer.start();
    }

    /**
     * idleFor moves the main looper's clock forward by ms and runs every task that falls due, so
     * the countdown ticks without waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The splash's request for the consent tip; the same start also sits in the application's list. */
    static ShadowActivity.IntentForResult tipRequest(SplashActivity splash) {
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        while (nextStarted() != null) ;
        return request;
    }

    static SplashActivity runSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2100 ms covers the two-second countdown plus a margin, so the splash has acted when this
        // returns.
        idle(2100);
        return splash;
    }

    @Test
    public void firstRunCountsDownThenAsksForConsentAndConfirmContinues() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(10);
        // After 10 ms the label reads "2s" and after 1010 ms "1s"; the final 1100 ms brings the
        // clock to 2110 ms, past the end.
        assertEquals("2s", splash.tvTimer.getText().toString());
        idle(1000);
        assertEquals("1s", splash.tvTimer.getText().toString());
        // Nothing is started while the countdown is still running.
        assertNull(nextStarted());
        idle(1100);

        ShadowActivity.IntentForResult tipRequest = tipRequest(splash);
        assertEquals(AgreementTipActivity.class.getName(), tipRequest.intent.getComponent().getClassName());
        assertEquals(1, tipRequest.requestCode);
        // The splash stays open while it waits for the tip's result.
        assertFalse(splash.isFinishing());

        AgreementTipActivity tip = Robolectric.buildActivity(AgreementTipActivity.class, tipRequest.intent).setup().get();
        tip.findViewById(R.id.tvBtnSure).performClick();
        assertTrue(tip.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(tip).getResultCode());
        Intent result = shadowOf(tip).getResultIntent();
        assertTrue(result.getBooleanExtra("agree", false));

        // The result is matched to the earlier request by its intent and delivered to the splash's
        // onActivityResult.
        shadowOf(splash).receiveResult(tipRequest.intent, Activity.RESULT_OK, result);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cancelOnTheTipLeavesWithoutGoingOn() {
        SplashActivity splash = runSplash();
        ShadowActivity.IntentForResult tipRequest = tipRequest(splash);
        AgreementTipActivity tip = Robolectric.buildActivity(AgreementTipActivity.class, tipRequest.intent).setup().get();
        tip.findViewById(R.id.tvBtnCancel).performClick();
        assertTrue(tip.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(tip).getResultCode());

        // A cancel with no data starts no screen.
        shadowOf(splash).receiveResult(tipRequest.intent, Activity.RESULT_CANCELED, null);
        assertNull(nextStarted());
    }

    @Test
    public void aResultWithoutAgreeKeepsTheSplash() {
        SplashActivity splash = runSplash();
        ShadowActivity.IntentForResult tipRequest = tipRequest(splash);
        // RESULT_OK alone is not enough: without the "agree" extra the splash neither moves on nor
        // finishes.
        shadowOf(splash).receiveResult(tipRequest.intent, Activity.RESULT_OK, new Intent());
        assertNull(nextStarted());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void laterRunWithoutTokenGoesStraightToLogin() {
        // Setting the flag to false skips the consent tip; with no stored user, the route is
        // login.
        UserSession.putBoolean("firstInstall", false);
        SplashActivity splash = runSplash();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Exactly one screen is started.
        assertNull(nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedUserOpensTheMainScreen() {
        // Signs a user in against the server and stores it through UserSession, which is what
        // sends the splash to the main screen.
        TestServer.login("13800000001");
        UserSession.putBoolean("firstInstall", false);
        SplashActivity splash = runSplash();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The main screen's pager holds four pages.
        assertEquals(4, activity.mPager.getAdapter().getCount());
    }
}
