/*
 * Holds one string set at class load; getText returns it for index 1, and any other index throws
 * NullPointerException.
 */
package drm;

public abstract class KeyStrings {
    static String text;

    public static void initText(boolean reload) {
        if (reload) {
            initText(false);
        }

        text = FriendshipInvitation.decode("");
    }

    public static String getText(int index) {
        if (index != 1) {
            throw null;
        } else {
            return KeyStrings.text;
        }
    }

    static {
        initText(false);
    }
}
