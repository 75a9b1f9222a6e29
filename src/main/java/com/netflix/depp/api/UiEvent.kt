/*
 * Pairs a target element with any enum event, such as the nested action or visibility kinds.
 */
package com.netflix.depp.api

import app.element.ElementSource

data class UiEvent(
  val target: ElementSource,
  val eventType: Enum<*>
) {
  enum class UserAction {
    Click,
    Play
  }

  enum class VisibilityEvent {
    ScrollToEnd,
    Impression
  }
}
