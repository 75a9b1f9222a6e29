package com.netflix.mediaclient.util;

/**
 * The quality of the artwork that the SDK asks the backend for.
 */
public enum QualityLevel {
  LOW,
  MEDIUM,
  HIGH
}
