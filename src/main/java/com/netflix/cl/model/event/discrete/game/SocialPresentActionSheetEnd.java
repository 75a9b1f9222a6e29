package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * game.SocialPresentActionSheetEnd event -- records the end of presenting the social action sheet.
 */
public class SocialPresentActionSheetEnd extends ApiEnd {
    /**
     * Initialization.
     *
     * @param apiName API name.
     * @param success Success flag.
     * @param startTimestamp API request start timestamp.
     * @param requestId API request ID.
     * @param requestTimeRawMs API request time in milliseconds.
     * @param retryCount Retry count.
     * @param errorNetworkCode Error network code.
     * @param errorCode Error code.
     */
    public SocialPresentActionSheetEnd(String apiName, Boolean success, @NonNull Long startTimestamp, String requestId, String requestTimeRawMs, Long retryCount, String errorNetworkCode, String errorCode) {
        super(apiName, success, startTimestamp, requestId, requestTimeRawMs, retryCount, errorNetworkCode, errorCode);
        // Only the context type is added; success, timing, retry and error fields all come from
        // ApiEnd.
        this.addContextType("game.SocialPresentActionSheetEnd");
    }

    /**
     * Convert event context to JSON for serialization into the request payload.
     *
     * @return Event context as a JSON object.
     */
    @NonNull
    @Override
    public JSONObject toJSONObject() {
        // Nothing is added, so the JSON equals the parent's. The player ID is carried only by
        // SocialPresentActionSheetStart.
        JSONObject json = super.toJSONObject();
        return json;
    }
}
