/*
 * Holds EMPTY, a shared StatRequestFactory built with a null argument.
 */
package app.constants;

public abstract class Defaults {

  public static final StatRequestFactory EMPTY = new StatRequestFactory(null);
}
