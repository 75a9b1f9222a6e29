package com.netflix.cl.model.game;

/**
 * A change of friendship that the social service reports.
 */
public enum FriendshipStatusAsync {
  added,
  removed;
}
