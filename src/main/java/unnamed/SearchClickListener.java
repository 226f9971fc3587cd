/*
 * Sends a search-bar click to onSearchClick of the one host the listener was built with. The
 * LiveListActivity constructor leaves fragment null, and the PlanFragment constructor leaves
 * activity null.
 */
package unnamed;

import android.view.View;

import com.valsazo.cdq.mvp.ui.activity.LiveListActivity;
import com.valsazo.cdq.mvp.ui.activity.LiveListActivity_ViewBinding;
import com.valsazo.cdq.mvp.ui.fragment.PlanFragment;
import com.valsazo.cdq.mvp.ui.fragment.PlanFragment_ViewBinding;

/**
 * Forwards clicks on a search bar to its host's onSearchClick; one constructor per host.
 */
public class SearchClickListener extends ClickListener {
    /**
     * Typed as Object so that either host's binding fits; it is stored but not read here.
     */
    public final Object binding;
    public final LiveListActivity activity;
    public final PlanFragment fragment;

    public SearchClickListener(LiveListActivity_ViewBinding binding, LiveListActivity activity) {
        this.binding = binding;
        this.activity = activity;
        this.fragment = null;
    }

    public SearchClickListener(PlanFragment_ViewBinding binding, PlanFragment fragment) {
        this.binding = binding;
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // A non-null activity marks the LiveListActivity case. Otherwise the fragment set by the
        // other constructor is called.
        if (activity != null) {
            activity.onSearchClick();
        } else {
            fragment.onSearchClick();
        }
    }
}
