/*
 * Start event for a leaderboard request. It records which leaderboard and which LeaderboardService
 * request type, on top of the session id from GameplayEvent, and carries no transaction id as the
 * API events do.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/**
 * Logged when a leaderboard request has been started.
 */
public class LeaderboardEventStarted extends GameplayEvent {
  private String leaderboardName;
  private LeaderboardService requestType;

  public LeaderboardEventStarted(@NonNull String leaderboardName, @NonNull LeaderboardService requestType, String gameplaySessionId) {
    super(gameplaySessionId);
    addContextType("game.LeaderboardEventStarted");
    this.leaderboardName = leaderboardName;
    this.requestType = requestType;
  }

  @NonNull
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addStringToJson(json, "leaderboardName", this.leaderboardName);
    ExtCLUtils.addObjectToJson(json, "requestType", this.requestType);
    return json;
  }
}
