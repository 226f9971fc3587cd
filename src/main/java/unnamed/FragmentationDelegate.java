/*
 * Static helpers for preparing and committing fragment transactions. bindContainerId records the
 * container id in the target fragment's arguments under FRAGMENTATION_ARG_CONTAINER, and
 * commitTransaction commits with state loss allowed.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import me.yokeyword.fragmentation.ISupportFragment;

/** The transaction helpers FragmentAddTask uses (Fragmentation's TransactionDelegate keeps them private). */
public class FragmentationDelegate {
    public static final String FRAGMENTATION_ARG_CONTAINER = "fragmentation_arg_container";

    /** The fragment's arguments, created and set first when it has none. */
    public static Bundle getArguments(FragmentationDelegate delegate, Fragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            // The new Bundle is attached to the fragment before it is returned, so later puts land
            // in the fragment's own arguments rather than in a detached copy.
            fragment.setArguments(bundle);
        }
        return bundle;
    }

    /**
     * The cast requires 'to' to be a support Fragment; any other ISupportFragment throws
     * ClassCastException.
     */
    public static void bindContainerId(FragmentationDelegate delegate, int containerId, ISupportFragment to) {
        getArguments(delegate, (Fragment) to).putInt(FRAGMENTATION_ARG_CONTAINER, containerId);
    }

    public static void commitTransaction(FragmentationDelegate delegate, FragmentManager fm, FragmentTransaction transaction) {
        // commitAllowingStateLoss does not throw after the activity state is saved, but the
        // transaction can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
