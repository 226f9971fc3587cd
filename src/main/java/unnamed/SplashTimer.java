package unnamed;

import android.os.CountDownTimer;

import com.valsazo.cdq.mvp.ui.activity.SplashActivity;

/**
 * The splash countdown: shows the seconds left in tvTimer, then asks for consent on a first
 * install or goes straight on.
 */
public class SplashTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.tvTimer.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing()) {
            return;
        }
        // LoginActivity clears firstInstall, so the tip shows until the login screen was reached.
        if (UserSession.getBoolean("firstInstall", true)) {
            SplashActivity.showAgreementTip(activity);
        } else {
            SplashActivity.proceedToNext(activity);
        }
    }
}
