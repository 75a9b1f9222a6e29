package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * game.StatEventStarted event -- tracks instances of sending requests for stat operations.
 */
public class StatEventStarted extends GameplayEvent {
    /**
     * Same two fields as StatEventCompleted, which also carries the retry count and response code.
     */
    private StatItem statItem;
    private StatsService requestType;

    /**
     * Initialization.
     *
     * @param statItem Stat item.
     * @param requestType Request type.
     * @param description Event description.
     */
    public StatEventStarted(@NonNull StatItem statItem, @NonNull StatsService requestType, String description) {
        super(description);
        this.addContextType("game.StatEventStarted");
        this.statItem = statItem;
        this.requestType = requestType;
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
        // The JSON keys match StatEventCompleted, so a start event and a completion event for the
        // same stat share statItem and requestType.
        ExtCLUtils.addObjectToJson(json, "statItem", this.statItem);
        ExtCLUtils.addObjectToJson(json, "requestType", this.requestType);
        return json;
    }
}
