package com.netflix.cl.model.pft;

/**
 * The kind of run that a RunTest action starts.
 */
public enum RunType {
  development;
}
