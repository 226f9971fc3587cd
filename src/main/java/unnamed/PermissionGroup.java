/*
 * Holds permission arrays that are passed together to one request.
 */
package unnamed;

import android.Manifest;

/** Runtime permissions asked for together. */
public final class PermissionGroup {
    /**
     * Read and write storage are asked for in a single request.
     */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionGroup() {
    }
}
