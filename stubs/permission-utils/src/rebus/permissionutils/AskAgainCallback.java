// Stand-in for rebus permission-utils (not served here): asked after a denial, when askAgain is set.
package rebus.permissionutils;

public interface AskAgainCallback {
    void showRequestPermission(UserResponse response);

    interface UserResponse {
        void result(boolean askAgain);
    }
}
