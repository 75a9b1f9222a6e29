package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.game.ApiRequestCached;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when a new preferred language is kept to be sent later.
 */
public class PreferredLanguageSetCached extends ApiRequestCached {
  private String language;

  public PreferredLanguageSetCached(@NonNull String language, String transactionUuid, String gameplaySessionId) {
    super(transactionUuid, gameplaySessionId);
    addContextType("game.mobile.PreferredLanguageSetCached");
    this.language = language;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "language", language);
    return json;
  }
}
