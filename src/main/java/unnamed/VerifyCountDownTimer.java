package unnamed;

import android.os.CountDownTimer;

import com.valsazo.cdq.mvp.ui.activity.VerifyActivity;

/**
 * Shows the seconds left on the resend button and re-enables it at the end.
 */
public class VerifyCountDownTimer extends CountDownTimer {

    private final VerifyActivity activity;

    public VerifyCountDownTimer(VerifyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        VerifyActivity.setCountdownState(activity, false, millisUntilFinished);
    }

    @Override
    public void onFinish() {
        VerifyActivity.setCountdownState(activity, true, 0);
    }
}
