/*
 * Completion event for a leaderboard request and the counterpart of LeaderboardEventStarted. It
 * repeats the leaderboard name and request type and adds the response code. Because it extends
 * GameplayEvent directly, no transaction id is included.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when a leaderboard request has completed.
 */
public class LeaderboardEventCompleted extends GameplayEvent {
  private String leaderboardName;
  private LeaderboardService requestType;
  private String responseCode;

  public LeaderboardEventCompleted(@NonNull String leaderboardName, @NonNull LeaderboardService requestType, @NonNull String responseCode, String gameplaySessionId) {
    super(gameplaySessionId);
    addContextType("game.LeaderboardEventCompleted");
    this.leaderboardName = leaderboardName;
    this.requestType = requestType;
    this.responseCode = responseCode;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "leaderboardName", this.leaderboardName);
    ExtCLUtils.addObjectToJson(json, "requestType", this.requestType);
    ExtCLUtils.addStringToJson(json, "responseCode", this.responseCode);
    return json;
  }
}
