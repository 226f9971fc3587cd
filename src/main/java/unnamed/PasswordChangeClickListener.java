/*
 * Click handler that passes each clicked view to the password change activity's onClick. The
 * activity chooses what to do based on which view was clicked.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.PasswordChangeActivity;
import com.valsazo.cdq.mvp.ui.activity.PasswordChangeActivity_ViewBinding;

public class PasswordChangeClickListener extends ClickListener {
    public final PasswordChangeActivity_ViewBinding binding;
    public final PasswordChangeActivity activity;

    public PasswordChangeClickListener(PasswordChangeActivity_ViewBinding binding, PasswordChangeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
