package unnamed;

import android.app.Activity;
import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.AgreementTipActivity;

/**
 * The user declines: the tip and the splash beneath it close, so the app is left.
 */
public class TipCancelListener implements View.OnClickListener {
    public final AgreementTipActivity activity;

    public TipCancelListener(AgreementTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finishAffinity();
    }
}
