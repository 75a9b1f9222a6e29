package com.netflix.depp.api

/**
 * What the page renderers hand down to every element they draw: whether more pages may be
 * fetched, and where the elements' UI events go.
 */
interface RenderContext {
  val paginationDisabled: Boolean

  fun onEvent(event: UiEvent)
}

typealias StringResolver = RenderContext

typealias RendererContext = RenderContext

/**
 * Sends user actions to one handler and visibility events to the other.
 */
class UiEventListener(
  override val paginationDisabled: Boolean,
  private val onUserAction: (UiEvent) -> Unit,
  private val onVisibilityEvent: (UiEvent) -> Unit,
) : RenderContext {
  override fun onEvent(event: UiEvent) =
    if (event.eventType is UiEvent.VisibilityEvent) onVisibilityEvent(event) else onUserAction(event)
}
