package com.netflix.cl.model.game;

/**
 * A player's presence, as presence events report it.
 */
public enum PresenceStatus {
  online,
  offline;
}
