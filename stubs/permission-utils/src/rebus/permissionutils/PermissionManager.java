// Stand-in for rebus permission-utils (not served here): asks through ActivityCompat and sorts the
// activity's onRequestPermissionsResult, handed on to handleResult, into the FullCallback's lists.
package rebus.permissionutils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionManager {

    private static final int REQUEST_CODE = 42;
    private static PermissionManager pending;

    private final Activity activity;
    private final ArrayList<PermissionEnum> permissions = new ArrayList<>();
    private boolean askAgain;
    private AskAgainCallback askAgainCallback;
    private FullCallback fullCallback;

    private PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static PermissionManager with(Context context) {
        return new PermissionManager((Activity) context);
    }

    public PermissionManager permission(PermissionEnum... permissions) {
        for (PermissionEnum permission : permissions) {
            this.permissions.add(permission);
        }
        return this;
    }

    public PermissionManager askAgain(boolean askAgain) {
        this.askAgain = askAgain;
        return this;
    }

    public PermissionManager askAgainCallback(AskAgainCallback askAgainCallback) {
        this.askAgainCallback = askAgainCallback;
        return this;
    }

    public PermissionManager callback(FullCallback fullCallback) {
        this.fullCallback = fullCallback;
        return this;
    }

    public void ask() {
        pending = this;
        String[] names = new String[permissions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = permissions.get(i).permission;
        }
        ActivityCompat.requestPermissions(activity, names, REQUEST_CODE);
    }

    public static void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        final PermissionManager manager = pending;
        if (requestCode != REQUEST_CODE || manager == null) {
            return;
        }
        pending = null;
        final ArrayList<PermissionEnum> granted = new ArrayList<>();
        final ArrayList<PermissionEnum> denied = new ArrayList<>();
        final ArrayList<PermissionEnum> deniedForever = new ArrayList<>();
        final ArrayList<PermissionEnum> asked = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            PermissionEnum permission = PermissionEnum.fromManifestPermission(permissions[i]);
            if (permission == null) {
                continue;
            }
            asked.add(permission);
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(manager.activity, permissions[i])) {
                denied.add(permission);
            } else {
                deniedForever.add(permission);
            }
        }
        if (!denied.isEmpty() && manager.askAgain && manager.askAgainCallback != null) {
            manager.askAgainCallback.showRequestPermission(new AskAgainCallback.UserResponse() {
                @Override
                public void result(boolean askAgain) {
                    if (askAgain) {
                        manager.ask();
                    } else {
                        manager.fullCallback.result(granted, denied, deniedForever, asked);
                    }
                }
            });
        } else {
            manager.fullCallback.result(granted, denied, deniedForever, asked);
        }
    }
}
