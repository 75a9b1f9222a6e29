/*
 * Shows Compose content in one overlay view added to the activity's content root, and queues
 * requests that are not forced. Each change to the overlay reference goes through getAndUpdate
 * with a companion helper that returns the new view or null. show creates the view on first use,
 * showNextPending shows queued requests in order, and dismissOverlay detaches the view.
 */
package com.netflix.android.widgetry.utils.compose

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.netflix.mediaclient.Log
import java.util.concurrent.atomic.AtomicReference
import logging.BaseCompanion
import overlay.PendingOverlay
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

class ComposeViewOverlayManager constructor(
  private val activity: FragmentActivity
) {
  private val overlayView = AtomicReference<ComposeView>()
  private val onDismiss = AtomicReference<() -> Unit>()
  /**
   * Queue filled by show when a view exists and forceShow is false; each showNextPending call
   * removes one entry.
   */
  private val pendingRequests: MutableList<PendingOverlay> = mutableListOf()

  fun show(
    forceShow: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
  ) {
    overlayView.getAndUpdate {
      showOverlayView(
        forceShow,
        this,
        onDismiss,
        content,
        it
      )
    }
  }

  fun showNextPending() {
    // Oldest request first; an empty queue removes the overlay instead.
    val request = pendingRequests.removeFirstOrNull()
    if (request != null) {
      overlayView.getAndUpdate {
        showPendingContent(
          this,
          request,
          it
        )
      }
    } else {
      dismissOverlay()
    }
  }

  fun dismissOverlay() {
    overlayView.getAndUpdate { removeOverlayView(this, it) }
  }

  companion object : BaseCompanion("ComposeViewOverlayManager") {
    private fun showOverlayView(
      forceShow: Boolean,
      managerContext: ComposeViewOverlayManager,
      onDismiss: () -> Unit,
      content: @Composable () -> Unit,
      overlayView: ComposeView?
    ): ComposeView? {
      // An existing view decides between replacing and queuing; a fresh view shows its content at
      // once, whatever forceShow is.
      return overlayView?.apply {
        if (forceShow) {
          // The current content's dismiss callback runs before that content is replaced; it is set
          // whenever the view exists, because creation and each replacement store one.
          managerContext.onDismiss.get().invoke()
          // will remove the old content
          disposeComposition()
          setContent {
            content()
          }
          managerContext.onDismiss.set(onDismiss)
        } else {
          // shown later by showNextPending()
          managerContext.pendingRequests.add(
            PendingOverlay(
              content,
              onDismiss
            )
          )
        }
      }
        ?: run {
          // The composition is disposed when the activity's lifecycle is destroyed.
          val strategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(managerContext.activity)
          val createdView = managerContext.activity
            .findViewById<ViewGroup>(android.R.id.content)
            ?.let { contentView ->
              ComposeView(managerContext.activity).also { composeView ->
                contentView.addView(composeView)
                composeView.setViewCompositionStrategy(strategy)
                // Compose resolves the lifecycle and saved-state owners through the view tree, so
                // they are set on the overlay view itself.
                composeView.setViewTreeLifecycleOwner(managerContext.activity)
                composeView.setViewTreeSavedStateRegistryOwner(managerContext.activity)
              }
            }

          // Without a content root, null is stored and a later show tries creation again.
          if (createdView == null) {
            Log.error(
              logTag,
              "Couldn't create compose overlay view"
            )
          } else {
            createdView.setContent {
              content()
            }

            managerContext.onDismiss.set(onDismiss)
          }
          createdView
        }
    }

    /**
     * Returns null without showing anything when no overlay exists, so a request that
     * showNextPending has already removed is then dropped.
     */
    private fun showPendingContent(
      managerContext: ComposeViewOverlayManager,
      request: PendingOverlay,
      overlayView: ComposeView?
    ): ComposeView? = overlayView?.apply {
      val onDismiss = request.onDismiss
      val content = request.content

      disposeComposition()
      setContent {
        content()
      }
      managerContext.onDismiss.set(onDismiss)
    }

    private fun removeOverlayView(
      managerContext: ComposeViewOverlayManager,
      overlayView: ComposeView?
    ): ComposeView? = null.also {
      overlayView?.let {
        managerContext.activity.findViewById<ViewGroup>(android.R.id.content)
          ?.removeView(overlayView)
      }
    }
  }
}
