/*
 * Draws one box-art entity as an iconTile, taking its image from the treatment's second part and
 * its title from its first part. A tap sends a click UiEvent carrying the whole element through
 * the StringResolver.
 */
package pinot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.tiles.iconTile
import com.netflix.depp.api.StringResolver
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.AccessibilityHideModifier

@Composable
fun BoxShotTreatment(
    context: StringResolver,
    serverElement: ServerElementEntityData.BoxArtEntityData,
    modifier: Modifier,
) {
    // A null anywhere along this image chain stops composition, so no tile appears. A missing
    // title only yields an empty string.
    val imageUrl = serverElement.data.boxShotTreatment?.second?.value?.entityType?.url ?: return
    iconTile(
        title = serverElement.data.boxShotTreatment?.first?.movieOrShowEntity?.videoSummaryData?.title ?: "",
        imageUrl = imageUrl,
        modifier =
            AccessibilityHideModifier.withHiddenSemantics(
                modifier,
                "PinotBoxShotEntityTreatment:${serverElement.sectionMetadata.sectionEdgeId}_r:${serverElement.rank}",
            ),
        onClick = { context.onEvent(UiEvent(serverElement, UiEvent.UserAction.Click)) },
    )
}
