package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * game.SavePlayerHandleEndBase event -- Common code for SavePlayerHandleEnd events.
 */
public abstract class SavePlayerHandleEndBase extends ApiEnd {
    /**
     * Abstract, so only subclasses are built; each one inherits these two fields and their JSON
     * keys.
     */
    private String handle;
    private String[] autoGenHandlesServed;

    /**
     * Initialization.
     *
     * @param handle Player handle being saved.
     * @param autoGenHandlesServed Auto-generated handles served.
     * @param apiName API name.
     * @param success Success flag.
     * @param startTimestamp API request start timestamp.
     * @param requestId API request ID.
     * @param requestTimeRawMs API request time in milliseconds.
     * @param retryCount Retry count.
     * @param errorNetworkCode Error network code.
     * @param errorCode Error code.
     */
    public SavePlayerHandleEndBase(@NonNull String handle, String[] autoGenHandlesServed, String apiName, Boolean success, @NonNull Long startTimestamp, String requestId, String requestTimeRawMs, Long retryCount, String errorNetworkCode, String errorCode) {
        super(apiName, success, startTimestamp, requestId, requestTimeRawMs, retryCount, errorNetworkCode, errorCode);
        // Runs in every subclass constructor, so each subclass's context types include
        // game.SavePlayerHandleEndBase as well as its own type.
        this.addContextType("game.SavePlayerHandleEndBase");
        this.handle = handle;
        // The array is stored by reference, so later changes the caller makes to it show up when
        // the event is serialized.
        this.autoGenHandlesServed = autoGenHandlesServed;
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
        ExtCLUtils.addStringToJson(json, "handle", this.handle);
        // The served handles go in as a string array, unlike the single handle string above.
        ExtCLUtils.addStringArrayToJson(json, "autoGenHandlesServed", this.autoGenHandlesServed);
        return json;
    }
}
