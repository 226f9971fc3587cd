/*
 * Keeps the payment screen and its view binding. Each click reaches PayActivity.onClick together
 * with the clicked view, so the screen's onClick decides what to do with it.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.PayActivity;
import com.valsazo.cdq.mvp.ui.activity.PayActivity_ViewBinding;

/**
 * Forwards the layout_ali click to PayActivity.onClick (Alipay).
 */
public class AliClickListener extends ClickListener {
    public final PayActivity_ViewBinding binding;
    public final PayActivity target;

    public AliClickListener(PayActivity_ViewBinding binding, PayActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
