package com.netflix.games.progression.stats;

import com.netflix.games.Callback;

/**
 * The stats calls of a game. Java, so that the plugin's callbacks of a nullable result and the
 * implementation's of a non-null one both fit.
 */
public interface StatsApi {
    void getAggregatedStat(String statName, Callback<AggregatedStat> callback);

    void submitStatRecord(StatRecord statRecord);

    void submitStatRecordNow(StatRecord statRecord, Callback<SubmitStatRecordResult> callback);
}
