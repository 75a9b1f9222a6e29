package com.netflix.mediaclient.servicemgr.interface_.user;

/**
 * A profile of the signed-in account, with the game credentials it gets once selected.
 */
public interface UserProfile {
    String getProfileGuid();

    String getProfileName();

    String getAvatarUrl();

    boolean isKidsProfile();

    boolean isProfilePinLocked();

    String getPrimaryLanguage();

    String getFullHandle();

    HandleConfiguration getHandleConfiguration();

    String getGamePreferredLanguage();

    void setGamePreferredLanguage(String language);

    String getGameDefaultLanguage();

    String getGamerProfileId();

    void setGamerProfileId(String gamerProfileId);

    String getGamerAccessToken();

    void setGamerAccessToken(String gamerAccessToken);

    String getUcid();

    void setUcid(String ucid);
}
