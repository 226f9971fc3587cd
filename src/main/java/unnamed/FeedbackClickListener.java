/*
 * Hands a click that gets past ClickListener's shared ready flag to MineFragment.onClick with the
 * clicked view. The binding is stored but not read.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.fragment.MineFragment;
import com.valsazo.cdq.mvp.ui.fragment.MineFragment_ViewBinding;

/**
 * Forwards the layout_feedback click to MineFragment.onClick.
 */
public class FeedbackClickListener extends ClickListener {
    public final MineFragment_ViewBinding binding;
    public final MineFragment target;

    public FeedbackClickListener(MineFragment_ViewBinding binding, MineFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
