/*
 * Forwards each click on the bound view to the MVP screen's onBackClick, without passing the view.
 * The binding is kept alongside the screen.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.base.MVPActivity;
import com.valsazo.cdq.base.MVPActivity_ViewBinding;

public class BackClickListener extends ClickListener {
    public final MVPActivity_ViewBinding binding;
    public final MVPActivity activity;

    public BackClickListener(MVPActivity_ViewBinding binding, MVPActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBackClick();
    }
}
