package com.netflix.cl.model.game;

/**
 * The state of a cloud save request.
 */
public enum CloudSaveRequestStatus {
  sent;
}
