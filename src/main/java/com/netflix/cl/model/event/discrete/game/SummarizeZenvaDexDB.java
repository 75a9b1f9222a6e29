package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.CloudSaveDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * game.SummarizeZenvaDexDB event -- tracks cloud save database state.
 */
public class SummarizeZenvaDexDB extends GameplayEvent {
    private CloudSaveDbRecord[] localDbState;

    /**
     * Initialization.
     *
     * @param localDbState Local database state.
     * @param description Event description.
     */
    public SummarizeZenvaDexDB(@NonNull CloudSaveDbRecord[] localDbState, String description) {
        super(description);
        this.addContextType("game.SummarizeZenvaDexDB");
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
        // The whole record array is passed to the object helper as a single value under
        // "localDbState".
        ExtCLUtils.addObjectToJson(json, "localDbState", this.localDbState);
        return json;
    }
}
