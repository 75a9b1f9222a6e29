package com.netflix.cl.model;

/**
 * Marks a context or action of which the logger holds one at a time.
 */
public interface Exclusive {
}
