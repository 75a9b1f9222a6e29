package com.netflix.cl.model.game;

/**
 * Where a cloud save slot's newest state is.
 */
public enum SlotStatus {
  local,
  remote,
  conflict;
}
