package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * game.SocialListFriendsEnd event -- tracks instances of fetching a player's friends list.
 */
public class SocialListFriendsEnd extends ApiEnd {
    private String[] playerIds;

    /**
     * Initialization.
     *
     * @param playerIds List of player IDs of friends.
     * @param apiName API name.
     * @param success Success flag.
     * @param startTimestamp API request start timestamp.
     * @param requestId API request ID.
     * @param requestTimeRawMs API request time in milliseconds.
     * @param retryCount Retry count.
     * @param errorNetworkCode Error network code.
     * @param errorCode Error code.
     */
    public SocialListFriendsEnd(@NonNull String[] playerIds, String apiName, Boolean success, @NonNull Long startTimestamp, String requestId, String requestTimeRawMs, Long retryCount, String errorNetworkCode, String errorCode) {
        super(apiName, success, startTimestamp, requestId, requestTimeRawMs, retryCount, errorNetworkCode, errorCode);
        this.addContextType("game.SocialListFriendsEnd");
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
        // Success, timing, retry and error fields come from the ApiEnd JSON; only the friend IDs
        // are added here.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringArrayToJson(json, "playerIds", this.playerIds);
        return json;
    }
}
