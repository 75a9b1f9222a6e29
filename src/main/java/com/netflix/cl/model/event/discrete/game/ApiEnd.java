/*
 * Completion event for an API call, shared by end events such as GetPlayerAuthCodeEnd and
 * FetchPlayerAutoGenHandlesEndBase. It records the trace id, the cache flag, the attempt number,
 * the response code and text, and the duration. It adds all of them to the transaction JSON built
 * by ApiBase.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Abstract Base class for API{Action} Complete events.
 */
public abstract class ApiEnd extends ApiBase {
  private String traceId;
  private Boolean wasCached;
  private Long attemptNbr;
  private String responseCode;
  private String responseString;
  private Long durationMs;

  public ApiEnd(String traceId, Boolean wasCached, @NonNull Long attemptNbr, String responseCode, String responseString, Long durationMs, String transactionUuid, String gameplaySessionId) {
    super(transactionUuid, gameplaySessionId);
    addContextType("game.ApiEnd");
    this.traceId = traceId;
    this.wasCached = wasCached;
    this.attemptNbr = attemptNbr;
    this.responseCode = responseCode;
    this.responseString = responseString;
    this.durationMs = durationMs;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "traceId", this.traceId);
    ExtCLUtils.addObjectToJson(json, "wasCached", this.wasCached);
    ExtCLUtils.addObjectToJson(json, "attemptNbr", this.attemptNbr);
    ExtCLUtils.addStringToJson(json, "responseCode", this.responseCode);
    ExtCLUtils.addStringToJson(json, "responseString", this.responseString);
    ExtCLUtils.addObjectToJson(json, "durationMs", this.durationMs);
    return json;
  }
}
