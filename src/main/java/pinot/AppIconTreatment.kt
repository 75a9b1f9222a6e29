/*
 * Draws one app-icon entity as a GameCard tile, taking its title, subtitle, icon image and first
 * tag from the element's nested data. A tap is reported through the StringResolver as a click
 * UiEvent.
 */
package pinot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.tiles.GameCard
import com.netflix.depp.api.StringResolver
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.AccessibilityHideModifier

@Composable
fun AppIconTreatment(
    context: StringResolver,
    serverElement: ServerElementEntityData.AppIconEntityData,
    modifier: Modifier,
) {
    // If the app-icon treatment or its unified entity is missing, nothing is composed. A missing
    // game title becomes an empty string, and an empty tag list gives a null tag through
    // firstOrNull.
    val unifiedEntityData = serverElement.data.appIconTreatment?.unifiedEntity ?: return
    GameCard(
        title = unifiedEntityData.onGame?.title ?: "",
        subtitle = unifiedEntityData.subGameInfo?.value?.displaySubtitle,
        imageUrl = serverElement.data.appIconTreatment?.contextualArtwork?.icon?.basicImage?.url,
        tag = unifiedEntityData.onGame?.tags?.firstOrNull()?.displayName,
        onClick = { context.onEvent(UiEvent(serverElement, UiEvent.UserAction.Click)) },
        modifier =
            AccessibilityHideModifier.withHiddenSemantics(
                modifier,
                "PinotAppIconEntityTreatment_s:${serverElement.sectionMetadata.sectionEdgeId}_r:${serverElement.rank}",
            ),
    )
}
