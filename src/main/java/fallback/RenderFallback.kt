package fallback

import androidx.compose.runtime.Composable
import com.apollographql.apollo3.api.Fragment
import com.netflix.depp.api.RenderContext

/**
 * Draws an element that no renderer takes: such an element shows nothing, so the page goes on
 * without it.
 */
@Composable
fun renderFallback(renderContext: RenderContext, source: Fragment.Data) {
}
