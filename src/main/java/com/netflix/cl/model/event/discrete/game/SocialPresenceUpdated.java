package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.PresenceStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * game.SocialPresenceUpdated event -- records instance when presence status is updated.
 */
public class SocialPresenceUpdated extends GameplayEvent {
    /**
     * Uses the same JSON key as SocialGetPresenceEnd, but here the value is a PresenceStatus
     * object rather than raw JSON.
     */
    private PresenceStatus presenceState;
    private String playerId;

    /**
     * Initialization.
     *
     * @param presenceState Player presence status.
     * @param playerId Player ID
     * @param description Description of event.
     */
    public SocialPresenceUpdated(@NonNull PresenceStatus presenceState, @NonNull String playerId, String description) {
        super(description);
        this.addContextType("game.SocialPresenceUpdated");
        this.presenceState = presenceState;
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
        // The status uses the object helper and the ID uses the string helper; both keys land in
        // the parent's JSON object.
        ExtCLUtils.addObjectToJson(json, "presenceState", this.presenceState);
        ExtCLUtils.addStringToJson(json, "playerId", this.playerId);
        return json;
    }
}
