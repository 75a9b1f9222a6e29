/*
 * Mutable holder for one WrappedThrowable; the field stays null until a caller assigns it.
 */
package app.msl;

public final class ErrorHolder {
    public WrappedThrowable error;
}
