package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.PrivacyActivity;

/**
 * Link in the consent text that opens the privacy policy.
 */
public class PrivacyClickSpan extends ClickableSpan {
    public final Context context;

    public PrivacyClickSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        context.startActivity(new Intent(context, PrivacyActivity.class));
    }
}
