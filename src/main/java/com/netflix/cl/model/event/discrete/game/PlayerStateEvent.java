package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Tracks game-specific player state events.
 */
public class PlayerStateEvent extends GameplayEvent {
    /**
     * Both profile GUIDs are stored as given, with no null check, and written to JSON under the
     * same names as the fields.
     */
    private String currentProfileGuid;
    private String previousProfileGuid;

    /**
     * Initialization.
     *
     * @param currentProfileGuid Current profile GUID.
     * @param previousProfileGuid Previous profile GUID.
     * @param description Description of event that occurred.
     */
    public PlayerStateEvent(String currentProfileGuid, String previousProfileGuid, String description) {
        super(description);
        this.addContextType("game.PlayerStateEvent");
        this.currentProfileGuid = currentProfileGuid;
        this.previousProfileGuid = previousProfileGuid;
    }

    /**
     * Convert event context to JSON for serialization into the request payload.
     *
     * @return Event context as a JSON object.
     */
    @NonNull
    @Override
    public JSONObject toJSONObject() {
        // Builds on the parent's JSON, so the shared event fields are kept and the two GUID keys
        // are added to the same object.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "currentProfileGuid", this.currentProfileGuid);
        ExtCLUtils.addStringToJson(json, "previousProfileGuid", this.previousProfileGuid);
        return json;
    }
}
