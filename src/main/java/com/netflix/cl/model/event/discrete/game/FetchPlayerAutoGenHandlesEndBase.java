/*
 * End event for fetching generated player handles. It passes every ApiEnd argument through
 * unchanged and adds the list of handles fetched and a prefetch flag to the JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Base class for fetch auto generated handles end events.
 */
public abstract class FetchPlayerAutoGenHandlesEndBase extends ApiEnd {
  private String[] handlesFetched;
  private Boolean prefetch;

  public FetchPlayerAutoGenHandlesEndBase(String[] handlesFetched, Boolean prefetch, String traceId, Boolean wasCached, @NonNull Long attemptNbr, String responseCode, String responseString, Long durationMs, String transactionUuid, String gameplaySessionId) {
    super(traceId, wasCached, attemptNbr, responseCode, responseString, durationMs, transactionUuid, gameplaySessionId);
    addContextType("game.FetchPlayerAutoGenHandlesEndBase");
    this.handlesFetched = handlesFetched;
    this.prefetch = prefetch;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringArrayToJson(json, "handlesFetched", this.handlesFetched);
    ExtCLUtils.addObjectToJson(json, "prefetch", this.prefetch);
    return json;
  }
}
