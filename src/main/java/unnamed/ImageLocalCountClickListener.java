/*
 * Click handler for ImageLocalAllActivity that passes the tapped view itself to onClick, so the
 * activity's shared handler receives the view that fired. The activity and binding are set in the
 * constructor.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.ImageLocalAllActivity;
import com.valsazo.cdq.mvp.ui.activity.ImageLocalAllActivity_ViewBinding;

public class ImageLocalCountClickListener extends ClickListener {
    public final ImageLocalAllActivity_ViewBinding binding;
    public final ImageLocalAllActivity activity;

    public ImageLocalCountClickListener(ImageLocalAllActivity_ViewBinding binding, ImageLocalAllActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
