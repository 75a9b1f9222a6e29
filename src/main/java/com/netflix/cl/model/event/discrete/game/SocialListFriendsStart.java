package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * game.SocialListFriendsStart event -- tracks instances of fetching a player's friends list.
 */
public class SocialListFriendsStart extends ApiStart {
    /**
     * Initialization.
     *
     * @param apiName API name.
     * @param requestId API request ID.
     */
    public SocialListFriendsStart(String apiName, String requestId) {
        super(apiName, requestId);
        // No extra fields, so the event carries only the API name and request ID passed to
        // ApiStart.
        this.addContextType("game.SocialListFriendsStart");
    }

    /**
     * Convert event context to JSON for serialization into the request payload.
     *
     * @return Event context as a JSON object.
     */
    @NonNull
    @Override
    public JSONObject toJSONObject() {
        // Overridden without additions, so the JSON is exactly the parent's.
        JSONObject json = super.toJSONObject();
        return json;
    }
}
