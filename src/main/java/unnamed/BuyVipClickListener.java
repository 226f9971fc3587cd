/*
 * Hands a click, once ClickListener's shared ready flag has let it through, to
 * MineFragment.onClick with the same view. The binding is stored here but never read by this
 * class.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.fragment.MineFragment;
import com.valsazo.cdq.mvp.ui.fragment.MineFragment_ViewBinding;

/**
 * Forwards the tv_buy_vip click ("成为VIP会员"/"续费") to MineFragment.onClick.
 */
public class BuyVipClickListener extends ClickListener {
    public final MineFragment_ViewBinding binding;
    public final MineFragment target;

    public BuyVipClickListener(MineFragment_ViewBinding binding, MineFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
