/*
 * Abstract ForegroundListener that implements neither callback, leaving both to subclasses.
 */
package platform.activity;

public abstract class ForegroundListenerBase implements ForegroundListener {
}
