package com.netflix.cl.model.game;

/**
 * The cloud save reads that events report.
 */
public enum CloudSaveReadType {
  getIds,
  readId;
}
