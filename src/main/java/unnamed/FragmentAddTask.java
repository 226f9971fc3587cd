/*
 * Queued fragmentation action that adds a whole array of fragments to one container in a single
 * transaction, showing only the one at showIndex. For each fragment it marks the arguments with
 * root status 1, binds the container id through the delegate and tags the fragment with its class
 * name. The delegate then commits the transaction.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.queue.Action;

public class FragmentAddTask extends Action {
    public final FragmentationDelegate fragmentation;
    public final FragmentManager fragmentManager;
    public final ISupportFragment[] fragments;
    public final int containerId;
    public final int showIndex;

    public FragmentAddTask(FragmentationDelegate fragmentation, int actionType, FragmentManager fragmentManager, ISupportFragment[] fragments, int containerId, int showIndex) {
        super(actionType);
        this.fragmentation = fragmentation;
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.containerId = containerId;
        this.showIndex = showIndex;
    }

    @Override
    public void run() {
        FragmentTransaction ft = this.fragmentManager.beginTransaction();

        // If showIndex is outside 0 to length-1, every fragment is added hidden.
        for(int i = 0; i < this.fragments.length; ++i) {
            // Each entry must be a support Fragment, or the cast throws ClassCastException.
            Fragment fragment = (Fragment)this.fragments[i];
            Bundle args = FragmentationDelegate.getArguments(this.fragmentation, fragment);
            args.putInt("fragmentation_arg_root_status", 1);
            FragmentationDelegate.bindContainerId(this.fragmentation, this.containerId, this.fragments[i]);
            // Tagging by class name means two fragments of the same class in one array share a
            // tag.
            String tag = fragment.getClass().getName();
            ft.add(this.containerId, fragment, tag);
            if (i != this.showIndex) {
                ft.hide(fragment);
            }
        }

        FragmentationDelegate.commitTransaction(this.fragmentation, this.fragmentManager, ft);
    }
}
