/*
 * Root of the transaction-scoped API events, sitting between GameplayEvent and the start, end,
 * cached and achievement event types. It adds one transactionUuid key to the JSON built by
 * GameplayEvent, and that id has no @NonNull, so it may be null.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Abstract Base class for API events tied to a transaction.
 */
public abstract class ApiBase extends GameplayEvent {
  private String transactionUuid;

  public ApiBase(String transactionUuid, String gameplaySessionId) {
    super(gameplaySessionId);
    addContextType("game.ApiBase");
    this.transactionUuid = transactionUuid;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "transactionUuid", this.transactionUuid);
    return json;
  }
}
