package com.netflix.cl.model.game;

/**
 * The cloud save writes that events report.
 */
public enum CloudSaveWriteType {
  saveSlot,
  deleteSlot;
}
