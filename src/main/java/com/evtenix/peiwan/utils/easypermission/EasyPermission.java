/*
 * Asks the user for runtime permissions through a builder made by with(activity). A permission is
 * added once, and each rationale handler is keyed by its permission name. request() records the
 * permissions that are already granted. askRationale then walks the rest one handler at a time,
 * each step continued from that handler's callback, and hands whatever is left to a headless
 * PermissionFragment. That fragment reports the system's answers and removes itself. Results keep
 * the order in which they were set: granted ones first, then ignored ones and the system's
 * answers.
 */
package com.evtenix.peiwan.utils.easypermission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime permission request. Permissions already granted are reported as granted. Before the
 * others are asked for, each one that has a rationale handler goes to it, and its
 * {@link NextAction} decides: {@link NextActionType#NEXT} asks for it, {@link NextActionType#IGNORE}
 * leaves it out (reported as {@link GrantResult#IGNORE}), {@link NextActionType#STOP} ends the
 * request with {@link PermissionRequestListener#onCancel(String)}. Otherwise the listener's onGrant
 * gets the result of every permission.
 */
public class EasyPermission {

    private static final String FRAGMENT_TAG = "EasyPermission";
    /**
     * Lets the fragment tell its own request's answer from other permission results.
     */
    private static final int REQUEST_CODE = 0x5e9;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    /**
     * A later handler for the same permission replaces the earlier one; a handler for a permission
     * never added is never called.
     */
    private final Map<String, RequestPermissionRationalListener> rationaleHandlers = new HashMap<>();

    private EasyPermission(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call gives a new builder, so no permission list or handler is shared between requests.
     */
    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission addPermissions(String... permissions) {
        for (String permission : permissions) {
            // Duplicates are dropped and first-added order is kept, so each permission is asked
            // and reported once.
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public EasyPermission addRequestPermissionRationaleHandler(String permission, RequestPermissionRationalListener listener) {
        rationaleHandlers.put(permission, listener);
        return this;
    }

    public void request(PermissionRequestListener listener) {
        Map<String, GrantResult> results = new LinkedHashMap<>();
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (isPermissionGrant(activity, permission)) {
                results.put(permission, GrantResult.GRANT);
            } else {
                toAsk.add(permission);
            }
        }
        askRationale(toAsk, 0, results, listener);
    }

    /**
     * Goes through the rationale handlers of toAsk from index on, then asks the system.
     */
    private void askRationale(List<String> toAsk, int index, Map<String, GrantResult> results, PermissionRequestListener listener) {
        for (int i = index; i < toAsk.size(); i++) {
            String permission = toAsk.get(i);
            RequestPermissionRationalListener handler = rationaleHandlers.get(permission);
            // Permissions without a handler stay in toAsk and go straight to the system request.
            if (handler == null) {
                continue;
            }
            int next = i + 1;
            // shouldShowRequestPermissionRationale is false before the first ask and also after
            // the user chose not to be asked again, so firstTime is true in both cases.
            boolean firstTime = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            // Nothing goes on until the handler calls this action, and returning after the call
            // stops the loop so only one handler is waiting at a time.
            handler.onRequestPermissionRational(permission, firstTime, actionType -> {
                if (actionType == NextActionType.STOP) {
                    // STOP ends the request here: onGrant is not called for any permission.
                    listener.onCancel(permission);
                } else if (actionType == NextActionType.IGNORE) {
                    // Removing the entry moves the next permission to index i, so the walk resumes
                    // at next - 1, which equals i. For example, with toAsk [A, B] and A ignored, B
                    // is now at 0 and is checked next.
                    toAsk.remove(permission);
                    results.put(permission, GrantResult.IGNORE);
                    askRationale(toAsk, next - 1, results, listener);
                } else {
                    askRationale(toAsk, next, results, listener);
                }
            });
            return;
        }
        // Granted and ignored permissions only, or no permissions at all, finish without any
        // system dialog.
        if (toAsk.isEmpty()) {
            listener.onGrant(results);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.onResult = (asked, grants) -> {
            for (int i = 0; i < asked.length; i++) {
                // A result array shorter than the asked array counts the missing entries as
                // denied.
                boolean granted = i < grants.length && grants[i] == PackageManager.PERMISSION_GRANTED;
                results.put(asked[i], granted ? GrantResult.GRANT : GrantResult.DENIED);
            }
            listener.onGrant(results);
        };
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        // Runs the add at once so the fragment is attached before requestPermissions is called on
        // it.
        fm.executePendingTransactions();
        fragment.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
    }

    public static boolean isPermissionGrant(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens this app's page in the system settings, where the user can grant permissions.
     */
    public static void openSettingPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Headless fragment that receives the system's answer and removes itself.
     */
    public static class PermissionFragment extends Fragment {

        interface OnResult {
            void onResult(String[] permissions, int[] grantResults);
        }

        OnResult onResult;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (onResult != null) {
                onResult.onResult(permissions, grantResults);
            }
        }
    }
}
