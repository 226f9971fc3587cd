/*
 * Keeps the picture viewer and its view binding. Each click on the bound view reaches
 * PhotoActivity.onClick together with that view.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.PhotoActivity;
import com.valsazo.cdq.mvp.ui.activity.PhotoActivity_ViewBinding;

/** layout_blank_space of the picture viewer: forwarded to the activity's onClick. */
public class BlankSpaceClickListener extends ClickListener {
    public final PhotoActivity_ViewBinding binding;
    public final PhotoActivity activity;

    public BlankSpaceClickListener(PhotoActivity_ViewBinding binding, PhotoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
