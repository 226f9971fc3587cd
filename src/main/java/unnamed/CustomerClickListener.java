/*
 * Passes a click that gets through ClickListener's shared ready flag to SettingActivity.onClick
 * with the clicked view. The binding is stored but never read.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.SettingActivity;
import com.valsazo.cdq.mvp.ui.activity.SettingActivity_ViewBinding;

/**
 * Asks before calling customer service.
 */
public class CustomerClickListener extends ClickListener {
    public final SettingActivity_ViewBinding binding;
    public final SettingActivity activity;

    public CustomerClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
