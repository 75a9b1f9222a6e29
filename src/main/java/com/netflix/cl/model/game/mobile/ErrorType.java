package com.netflix.cl.model.game.mobile;

/**
 * The area of the SDK that a mobile error comes from.
 */
public enum ErrorType {
  identity;
}
