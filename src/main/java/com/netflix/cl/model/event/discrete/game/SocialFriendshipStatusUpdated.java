package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.FriendshipStatusAsync;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * game.SocialFriendshipStatusUpdated event -- records instance when friendship status is updated.
 */
public class SocialFriendshipStatusUpdated extends GameplayEvent {
    private FriendshipStatusAsync friendshipStatus;
    private String playerId;

    /**
     * Initialization.
     *
     * @param friendshipStatus Friendship status.
     * @param playerId Player ID
     * @param description Description of event.
     */
    public SocialFriendshipStatusUpdated(@NonNull FriendshipStatusAsync friendshipStatus, @NonNull String playerId, String description) {
        super(description);
        this.addContextType("game.SocialFriendshipStatusUpdated");
        this.friendshipStatus = friendshipStatus;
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
        // friendshipStatus is a model object, so it goes through addObjectToJson rather than the
        // string helper used for playerId.
        ExtCLUtils.addObjectToJson(json, "friendshipStatus", this.friendshipStatus);
        ExtCLUtils.addStringToJson(json, "playerId", this.playerId);
        return json;
    }
}
