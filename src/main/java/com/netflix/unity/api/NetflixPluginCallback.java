package com.netflix.unity.api;

/**
 * The game's receiver of the SDK's events, registered with NfUnitySdk.registerNetflixCallback. Each
 * event comes as JSON.
 */
public interface NetflixPluginCallback {
    /** The player that has access changed: a PlayerAccessEvent. */
    void onUserStateChange(String playerAccessEventJson);

    /** A player's presence changed: a PresenceInfo. */
    void onPresenceUpdated(String presenceInfoJson);

    /** A friend was added: a Profile. */
    void onFriendAdded(String profileJson);

    /** A friend was removed: a Profile. */
    void onFriendRemoved(String profileJson);
}
