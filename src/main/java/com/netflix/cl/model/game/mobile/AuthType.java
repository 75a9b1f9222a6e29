package com.netflix.cl.model.game.mobile;

/**
 * How a player signs in.
 */
public enum AuthType {
  password,
  sso;
}
