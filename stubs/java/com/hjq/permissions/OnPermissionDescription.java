// Stand-in for XXPermissions' OnPermissionDescription (library not served): told when the system
// permission prompt opens and closes, e.g. to show why the permission is needed meanwhile.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public interface OnPermissionDescription {
    default void onRequestPermissionStart(Activity activity, List<String> permissions) {
    }

    default void onRequestPermissionEnd(Activity activity, List<String> permissions) {
    }
}
