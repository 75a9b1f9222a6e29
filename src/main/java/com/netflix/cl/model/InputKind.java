package com.netflix.cl.model;

/**
 * The kind of input that a ValidateInput action checks.
 */
public enum InputKind {
    handle
}
