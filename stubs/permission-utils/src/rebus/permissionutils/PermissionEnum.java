// Stand-in for rebus permission-utils, which no registry here serves: the permissions the app asks for.
package rebus.permissionutils;

import android.Manifest;

public enum PermissionEnum {
    /**
     * Only this one constant, unlike the library's enum, which lists many more permissions.
     */
    WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }

    static PermissionEnum fromManifestPermission(String permission) {
        for (PermissionEnum value : values()) {
            if (value.permission.equals(permission)) {
                return value;
            }
        }
        return null;
    }
}
