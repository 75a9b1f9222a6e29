package com.netflix.cl.model.game;

/**
 * The area of the SDK that an error comes from.
 */
public enum ErrorType {
  achievementsApi,
  appStore,
  auth,
  config,
  drm,
  identity,
  internalServer,
  network,
  notification,
  profile,
  statsApi,
  zenvaDex;
}
