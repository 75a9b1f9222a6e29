/*
 * Holds three lazily created renderer and router instances. Each one is built by its own factory
 * method the first time its Lazy value is read.
 */
package app.compose3;

import app.pages.PageRenderer;

import app.section.SectionRouter;

import kotlin.Lazy;
import kotlin.LazyKt;

import pinot.ServerElementRenderer;

public abstract class LazyFactories {
  /**
   * Kotlin's lazy defaults to synchronized initialization, so each factory runs at most once, even
   * across threads.
   */
  public static final Lazy pageRendererLazy = LazyKt.lazy(LazyFactories::createServiceProvider);
  public static final Lazy sectionRouterLazy = LazyKt.lazy(LazyFactories::createHeaderProvider);
  public static final Lazy serverElementRendererLazy = LazyKt.lazy(LazyFactories::createClientProvider);

  public static final SectionRouter createHeaderProvider() {
    return new SectionRouter();
  }

  public static final PageRenderer createServiceProvider() {
    return new PageRenderer();
  }

  public static final ServerElementRenderer createClientProvider() {
    return new ServerElementRenderer();
  }
}
