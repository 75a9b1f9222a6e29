/*
 * Interface fields are implicitly static and final, so implementers share one RendererHolder.
 */
package app.compose3;

public interface Defaults {
  RendererHolder defaults = RendererHolder.INSTANCE;
}
