// Stand-in for XXPermissions (library not served): checks permissions with Android's own API,
// asks the system for the missing ones through a headless fragment when the context is a
// FragmentActivity, and answers onGranted/onDenied (through the interceptor, if one is set)
// from their real state afterwards. Without a FragmentActivity it answers from the current state.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor = new OnPermissionInterceptor() {
    };
    private OnPermissionDescription description = new OnPermissionDescription() {
    };

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGrantedPermissions(Context context, String permission) {
        // This stub checks every permission with checkSelfPermission, unlike XXPermissions, which
        // checks special permissions such as overlay or all-files access through their own system
        // APIs.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the system settings page of this app, where the user can grant the permissions. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is ignored here: this stub always opens the app's details page,
        // whereas XXPermissions picks the settings screen that fits the requested permissions,
        // such as the overlay or all-files-access page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public XXPermissions permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public XXPermissions interceptor(OnPermissionInterceptor interceptor) {
        if (interceptor != null) {
            this.interceptor = interceptor;
        }
        return this;
    }

    public XXPermissions description(OnPermissionDescription description) {
        if (description != null) {
            this.description = description;
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGrantedPermissions(context, p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty() || !(activity instanceof FragmentActivity)) {
            answer(activity, callback, false);
            return;
        }
        description.onRequestPermissionStart(activity, permissions);
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.onResult = () -> {
            description.onRequestPermissionEnd(activity, permissions);
            answer(activity, callback, true);
        };
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    private void answer(Activity activity, OnPermissionCallback callback, boolean asked) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String p : permissions) {
            if (isGrantedPermissions(context, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                // Right after a refusal, no rationale to show means the system will not ask again.
                doNotAskAgain |= asked && activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
            }
        }
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, permissions, denied, doNotAskAgain, callback);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Headless fragment that shows the system prompt and removes itself when it is answered. */
    public static final class RequestFragment extends Fragment {
        private String[] permissions;
        private Runnable onResult;

        @Override
        @SuppressWarnings("deprecation")
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system after the request it belonged to was lost.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (onResult != null) {
                onResult.run();
                onResult = null;
            }
        }
    }
}
