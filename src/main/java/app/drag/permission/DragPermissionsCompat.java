/*
 * Asks the activity for drag-and-drop permissions tied to one drop event and wraps them; request
 * returns null below API level N or when the activity hands back no permissions, so callers must
 * null-check.
 */
package app.drag.permission;

import android.app.Activity;
import android.os.Build;
import android.view.DragAndDropPermissions;
import android.view.DragEvent;

public final class DragPermissionsCompat {

    private Object permissions;

    private DragPermissionsCompat(Object permissions) {
        this.permissions = permissions;
    }

    public static DragPermissionsCompat request(Activity activity, DragEvent dragEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DragAndDropPermissions permissions = activity.requestDragAndDropPermissions(dragEvent);
            if (permissions != null) {
                return new DragPermissionsCompat(permissions);
            }
        }
        return null;
    }

}
