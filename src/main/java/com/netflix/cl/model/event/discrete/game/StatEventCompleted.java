package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * game.StatEventCompleted event -- tracks instances of receiving responses to stat operations.
 */
public class StatEventCompleted extends GameplayEvent {
    private StatItem statItem;
    private StatsService requestType;
    /**
     * Held as a boxed Long and written with the object helper, not the string helper.
     */
    private Long retryCount;
    /**
     * Kept as a String, so it is written with the string helper, unlike the other three fields.
     */
    private String responseCode;

    /**
     * Initialization.
     *
     * @param statItem Stat item.
     * @param requestType Request type.
     * @param retryCount Retry count.
     * @param responseCode Response code.
     * @param description Event description.
     */
    public StatEventCompleted(@NonNull StatItem statItem, @NonNull StatsService requestType, @NonNull Long retryCount, @NonNull String responseCode, String description) {
        super(description);
        this.addContextType("game.StatEventCompleted");
        this.statItem = statItem;
        this.requestType = requestType;
        this.retryCount = retryCount;
        this.responseCode = responseCode;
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
        ExtCLUtils.addObjectToJson(json, "statItem", this.statItem);
        // StatsService and StatItem are model objects, so both go through addObjectToJson. These
        // keys match StatEventStarted, with retryCount and responseCode added.
        ExtCLUtils.addObjectToJson(json, "requestType", this.requestType);
        ExtCLUtils.addObjectToJson(json, "retryCount", this.retryCount);
        ExtCLUtils.addStringToJson(json, "responseCode", this.responseCode);
        return json;
    }
}
