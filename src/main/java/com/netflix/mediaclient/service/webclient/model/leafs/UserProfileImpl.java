package com.netflix.mediaclient.service.webclient.model.leafs;

import com.netflix.mediaclient.service.user.SsoTokenStore;
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A profile kept as the JSON object that the profile list is saved in; toString gives that JSON back.
 */
public final class UserProfileImpl implements UserProfile {
    private final JSONObject json;

    public UserProfileImpl(JSONObject json) {
        this.json = json;
    }

    public static String decode(String value) {
        return SsoTokenStore.decrypt(value);
    }

    private String string(String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String getProfileGuid() {
        return string("guid");
    }

    @Override
    public String getProfileName() {
        return string("name");
    }

    @Override
    public String getAvatarUrl() {
        return string("avatarUrl");
    }

    public void setAvatarUrl(String avatarUrl) {
        put("avatarUrl", avatarUrl);
    }

    @Override
    public boolean isKidsProfile() {
        return json.optBoolean("kids");
    }

    @Override
    public boolean isProfilePinLocked() {
        return json.optBoolean("pinLocked");
    }

    @Override
    public String getPrimaryLanguage() {
        return string("primaryLanguage");
    }

    @Override
    public String getFullHandle() {
        return string("fullHandle");
    }

    @Override
    public HandleConfiguration getHandleConfiguration() {
        JSONObject handle = json.optJSONObject("handleConfiguration");
        return handle == null ? null : new HandleConfiguration(handle.optBoolean("required"),
                handle.optInt("minLength"), handle.optInt("maxLength"),
                handle.isNull("pattern") ? null : handle.optString("pattern", null));
    }

    @Override
    public String getGamePreferredLanguage() {
        return string("gamePreferredLanguage");
    }

    @Override
    public void setGamePreferredLanguage(String language) {
        put("gamePreferredLanguage", language);
    }

    @Override
    public String getGameDefaultLanguage() {
        return string("gameDefaultLanguage");
    }

    @Override
    public String getGamerProfileId() {
        return string("gamerProfileId");
    }

    @Override
    public void setGamerProfileId(String gamerProfileId) {
        put("gamerProfileId", gamerProfileId);
    }

    @Override
    public String getGamerAccessToken() {
        return string("gamerAccessToken");
    }

    @Override
    public void setGamerAccessToken(String gamerAccessToken) {
        put("gamerAccessToken", gamerAccessToken);
    }

    @Override
    public String getUcid() {
        return string("ucid");
    }

    @Override
    public void setUcid(String ucid) {
        put("ucid", ucid);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
