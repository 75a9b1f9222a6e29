package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when a generated handle is offered to the player.
 */
public class ServePlayerAutoGenHandle extends GameplayEvent {
  private String handle;

  public ServePlayerAutoGenHandle(@NonNull String handle, String gameplaySessionId) {
    super(gameplaySessionId);
    addContextType("game.mobile.ServePlayerAutoGenHandle");
    this.handle = handle;
  }

  @Override
  @NonNull
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "handle", handle);
    return json;
  }
}
