package drm;

/**
 * The DRM classes' string table. Its strings are hidden in the sources and stay as they are given.
 */
public final class FriendshipInvitation {
    private FriendshipInvitation() {
    }

    public static String decode(String value) {
        return value;
    }
}
