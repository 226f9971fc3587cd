/*
 * Holds the ClassFragment and its binding from the constructor. doClick relays the tapped view as
 * is, so the fragment's onClick receives that exact view and this class makes no decisions of its
 * own.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.fragment.ClassFragment;
import com.valsazo.cdq.mvp.ui.fragment.ClassFragment_ViewBinding;

/**
 * Forwards clicks from a view bound by ClassFragment_ViewBinding to the fragment's onClick.
 */
public class ListenContent2ClickListener extends ClickListener {
    public final ClassFragment_ViewBinding binding;
    public final ClassFragment fragment;

    public ListenContent2ClickListener(ClassFragment_ViewBinding binding, ClassFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
