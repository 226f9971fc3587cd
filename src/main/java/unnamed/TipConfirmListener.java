/*
 * Accept button of the agreement tip. It returns RESULT_OK with a boolean extra "agree" set to
 * true to the activity that started the tip, then closes the tip.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.AgreementTipActivity;

/**
 * The user accepts: the splash receives agree=true and goes on.
 */
public class TipConfirmListener implements View.OnClickListener {
    public final AgreementTipActivity activity;

    public TipConfirmListener(AgreementTipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("agree", true);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
