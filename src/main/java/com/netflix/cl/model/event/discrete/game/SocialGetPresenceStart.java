package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * game.SocialGetPresenceStart event -- tracks instances of fetching player presence status.
 */
public class SocialGetPresenceStart extends ApiStart {
    /**
     * Stored without copying, so later changes the caller makes to the array show up in the JSON.
     */
    private String[] playerIds;

    /**
     * Initialization.
     *
     * @param playerIds List of player IDs to check presence for.
     * @param apiName API name.
     * @param requestId API request ID.
     */
    public SocialGetPresenceStart(@NonNull String[] playerIds, String apiName, String requestId) {
        super(apiName, requestId);
        // Only the requested player IDs are added here; the presence result is recorded by
        // SocialGetPresenceEnd.
        this.addContextType("game.SocialGetPresenceStart");
        this.playerIds = playerIds;
    }

    /**
     * Convert event context to JSON for serialization into the request payload.
     *
     * @return Event context as a JSON object.
     */
    @NonNull
    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringArrayToJson(json, "playerIds", this.playerIds);
        return json;
    }
}
