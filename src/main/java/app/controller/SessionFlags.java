/*
 * Abstract holder of two mutable static fields: a cached Long and an initialized flag.
 */
package app.controller;

public abstract class SessionFlags {
    public static Long cachedValue;
    public static boolean initialized;
}
