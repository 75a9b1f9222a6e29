package com.netflix.cl.model.game;

/**
 * The achievement calls that events report.
 */
public enum AchievementActionType {
  achievementUnlock,
  achievementReadReceipt,
  listAchievements;
}
