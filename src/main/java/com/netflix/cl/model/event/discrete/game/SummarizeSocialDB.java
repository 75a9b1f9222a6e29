package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.SocialDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * game.SummarizeSocialDB event -- tracks social database state.
 */
public class SummarizeSocialDB extends GameplayEvent {
    private SocialDbRecord[] localCacheState;

    /**
     * Initialization.
     *
     * @param localCacheState Local cache records.
     * @param description Event description.
     */
    public SummarizeSocialDB(@NonNull SocialDbRecord[] localCacheState, String description) {
        super(description);
        this.addContextType("game.SummarizeSocialDB");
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
        // Same key name as SummarizeAchievementDB, but here it holds SocialDbRecord entries.
        ExtCLUtils.addObjectToJson(json, "localCacheState", this.localCacheState);
        return json;
    }
}
