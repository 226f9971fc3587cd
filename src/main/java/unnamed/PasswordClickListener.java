/*
 * Click target made with a PasswordActivity binding; doClick passes the clicked view to
 * PasswordActivity.onClick, which picks the action from that view, so this class holds no logic.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.PasswordActivity;
import com.valsazo.cdq.mvp.ui.activity.PasswordActivity_ViewBinding;

/**
 * Hands the clicked view to the activity's own onClick.
 */
public class PasswordClickListener extends ClickListener {
    public final PasswordActivity_ViewBinding binding;
    public final PasswordActivity activity;

    public PasswordClickListener(PasswordActivity_ViewBinding binding, PasswordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
