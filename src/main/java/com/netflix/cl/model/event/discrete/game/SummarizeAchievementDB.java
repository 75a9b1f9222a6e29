package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.AchievementDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * game.SummarizeAchievementDB event -- tracks achievement database state.
 */
public abstract class SummarizeAchievementDB extends GameplayEvent {
    /**
     * Abstract, unlike the other Summarize events, so it is only built through a subclass.
     */
    private AchievementDbRecord[] localCacheState;

    /**
     * Initialization.
     *
     * @param localCacheState Local cache records.
     * @param description Event description.
     */
    public SummarizeAchievementDB(@NonNull AchievementDbRecord[] localCacheState, String description) {
        super(description);
        this.addContextType("game.SummarizeAchievementDB");
        this.localCacheState = localCacheState;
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
        // "localCacheState".
        ExtCLUtils.addObjectToJson(json, "localCacheState", this.localCacheState);
        return json;
    }
}
