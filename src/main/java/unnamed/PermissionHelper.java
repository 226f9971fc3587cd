/*
 * Fluent runtime-permission request: builder methods store the permissions and callbacks, and
 * start splits them into held and missing. With nothing missing, granted fires at once. Otherwise
 * an optional rationale may gate the request, and request adds a headless RequestFragment whose
 * onRequestPermissionsResult calls answer to route the outcome. The activity must be a
 * FragmentActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions, fluent: with(activity).runtime().permission(..).rationale(..).onGranted(..)
 * .onDenied(..).start(). Permissions already held go straight to onGranted; the others are asked
 * for through a headless fragment of the activity, whose answer goes to onGranted or onDenied.
 * with(..).runtime().setting().start() opens the app's system settings.
 */
public final class PermissionHelper {

    public interface Action {
        /**
         * Receives the permissions an outcome applies to: all requested ones on grant, only the
         * refused ones on denial.
         */
        void onAction(List<String> permissions);
    }

    /**
     * Handed to a rationale: execute goes on to the system dialog, and cancel reports every
     * missing permission as denied.
     */
    public interface RequestExecutor {
        void execute();

        void cancel();
    }

    /**
     * Called only when the system says an explanation is due; it must end in execute or cancel, or
     * no callback follows.
     */
    public interface Rationale {
        void showRationale(Context context, List<String> permissions, RequestExecutor executor);
    }

    private static final String TAG = "PermissionHelper";
    private final Activity activity;
    /**
     * Empty by default, so start without permission() finds nothing missing and calls granted with
     * an empty list.
     */
    private String[] permissions = {};
    private Rationale rationale;
    private Action granted;
    private Action denied;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper runtime() {
        return this;
    }

    public PermissionHelper permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionHelper rationale(Rationale rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionHelper onGranted(Action granted) {
        this.granted = granted;
        return this;
    }

    public PermissionHelper onDenied(Action denied) {
        this.denied = denied;
        return this;
    }

    public Setting setting() {
        return new Setting(activity);
    }

    /**
     * True when one of these permissions is denied for good: not held, and the system would show
     * no rationale any more (the user chose "don't ask again"), so only the settings can grant it.
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED
                    && !(context instanceof Activity && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, p))) {
                return true;
            }
        }
        return false;
    }

    public void start() {
        // Example: permissions [A, B] with A already held gives missing [B].
        final List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (granted != null) granted.onAction(Arrays.asList(permissions));
            return;
        }
        boolean explain = false;
        // One missing permission that wants a rationale is enough to show it for the whole missing
        // list.
        for (String p : missing) explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
        RequestExecutor executor = new RequestExecutor() {
            @Override
            public void execute() {
                request(missing);
            }

            @Override
            public void cancel() {
                if (denied != null) denied.onAction(missing);
            }
        };
        // Without a rationale callback the request goes out directly, even when the system
        // suggests explaining.
        if (explain && rationale != null) {
            rationale.showRationale(activity, missing, executor);
        } else {
            executor.execute();
        }
    }

    private void request(List<String> missing) {
        // The cast needs a FragmentActivity; any other Activity throws ClassCastException here.
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // commitNow attaches the fragment synchronously, so requestPermissions below runs on a
            // fragment that is already added.
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        // A fragment found by tag is reused, so a later request takes over its helper and the
        // newest request gets the answer.
        fragment.helper = this;
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    private void answer(String[] asked, int[] results) {
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) refused.add(asked[i]);
        }
        if (refused.isEmpty()) {
            // Granted gets the full requested list, held ones included: with [A, B] and B granted
            // it gets [A, B]; refusing B gives denied [B].
            if (granted != null) granted.onAction(Arrays.asList(permissions));
        } else if (denied != null) {
            denied.onAction(refused);
        }
    }

    /** Receives the system's answer to one request. */
    public static class RequestFragment extends Fragment {
        PermissionHelper helper;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            PermissionHelper h = helper;
            // Cleared before answering, so a second result delivery without a new request triggers
            // nothing.
            helper = null;
            // An empty result, from an interrupted request, calls neither granted nor denied.
            if (h != null && permissions.length > 0) h.answer(permissions, grantResults);
        }
    }

    /** Opens the app's page in the system settings. */
    public static final class Setting {
        private final Activity activity;

        Setting(Activity activity) {
            this.activity = activity;
        }

        public void start() {
            // The package URI opens this app's details page, where a permission denied for good
            // can be switched on.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        }
    }
}
