package com.netflix.cl.model.game;

/**
 * The leaderboard calls that events report.
 */
public enum LeaderboardService {
  getLeaderboardInfo,
  getTopEntries,
  getEntriesAroundCurrentPlayer,
  getCurrentPlayerEntry,
  getMoreEntries;
}
