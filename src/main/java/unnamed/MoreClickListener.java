package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.fragment.TestFragment;
import com.valsazo.cdq.mvp.ui.fragment.TestFragment_ViewBinding;

/** The "more" arrow of the tag bar: runs TestFragment.onClick, which opens the filter popup. */
public class MoreClickListener extends ClickListener {
    public final TestFragment_ViewBinding binding;
    public final TestFragment fragment;

    public MoreClickListener(TestFragment_ViewBinding binding, TestFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick();
    }
}
