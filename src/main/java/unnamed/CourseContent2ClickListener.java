/*
 * Forwards a click, once ClickListener's shared ready flag lets it through, to
 * ClassFragment.onClick with the same view. The binding field is assigned in the constructor and
 * never read afterward.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.fragment.ClassFragment;
import com.valsazo.cdq.mvp.ui.fragment.ClassFragment_ViewBinding;

/**
 * Forwards each click to the fragment's onClick with the clicked view.
 */
public class CourseContent2ClickListener extends ClickListener {

    public final ClassFragment_ViewBinding binding;

    public final ClassFragment fragment;

    public CourseContent2ClickListener(ClassFragment_ViewBinding classFragment_ViewBinding, ClassFragment classFragment) {
        this.binding = classFragment_ViewBinding;
        this.fragment = classFragment;
    }


    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
