/*
 * Click target built with a MineFragment binding; doClick relays the clicked view to
 * MineFragment.onClick, so the fragment decides the order entry's behaviour by that view.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.fragment.MineFragment;
import com.valsazo.cdq.mvp.ui.fragment.MineFragment_ViewBinding;

/**
 * Forwards the layout_order click to MineFragment.onClick.
 */
public class OrderClickListener extends ClickListener {
    public final MineFragment_ViewBinding binding;
    public final MineFragment target;

    public OrderClickListener(MineFragment_ViewBinding binding, MineFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
