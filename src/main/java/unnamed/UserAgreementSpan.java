/*
 * Marks a stretch of the consent text as a link. Tapping it starts AgreementActivity with an
 * explicit intent, from the context given at construction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.AgreementActivity;

/**
 * Link in the consent text that opens the user agreement.
 */
public class UserAgreementSpan extends ClickableSpan {
    public final Context context;

    public UserAgreementSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        context.startActivity(new Intent(context, AgreementActivity.class));
    }
}
