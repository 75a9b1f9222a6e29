package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.StatDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * game.SummarizeStatDB event -- tracks stat database state.
 */
public class SummarizeStatDB extends GameplayEvent {
    private StatDbRecord[] localDbState;

    /**
     * Initialization.
     *
     * @param localDbState Local database state.
     * @param description Event description.
     */
    public SummarizeStatDB(@NonNull StatDbRecord[] localDbState, String description) {
        super(description);
        this.addContextType("game.SummarizeStatDB");
        this.localDbState = localDbState;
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
        // Same key name as SummarizeZenvaDexDB, but here it holds StatDbRecord entries.
        ExtCLUtils.addObjectToJson(json, "localDbState", this.localDbState);
        return json;
    }
}
