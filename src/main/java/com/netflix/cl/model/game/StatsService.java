package com.netflix.cl.model.game;

/**
 * The stats calls that events report.
 */
public enum StatsService {
  submitStat,
  submitStatNow,
  fetchAggregatedStat;
}
