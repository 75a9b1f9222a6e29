package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * game.SocialPresentActionSheetStart event -- records the start of presenting the social action sheet.
 */
public class SocialPresentActionSheetStart extends ApiStart {
    private String playerId;

    /**
     * Initialization.
     *
     * @param playerId Player ID.
     * @param apiName API name.
     * @param requestId API request ID.
     */
    public SocialPresentActionSheetStart(@NonNull String playerId, String apiName, String requestId) {
        super(apiName, requestId);
        this.addContextType("game.SocialPresentActionSheetStart");
        this.playerId = playerId;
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
        // Added on top of the ApiStart fields from super.toJSONObject().
        ExtCLUtils.addStringToJson(json, "playerId", this.playerId);
        return json;
    }
}
