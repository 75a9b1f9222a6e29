/*
 * Draws one standard box-art entity as an iconTile, using the vertical artwork image and the video
 * title. A tap is reported as a click UiEvent carrying the whole element.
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
fun StandardBoxShotTreatment(
    context: StringResolver,
    serverElement: ServerElementEntityData.StandardBoxArtEntityData,
    modifier: Modifier,
) {
    // Without a vertical artwork URL no tile is composed, while a missing title only becomes an
    // empty string. With sectionEdgeId abc and rank 3, the tag below reads
    // PinotStandardBoxshotEntityTreatment:abc_r:3.
    val imageUrl = serverElement.data.standardBoxshotTreatment?.contextualArtwork?.verticalArtwork?.image?.url ?: return
    iconTile(
        title = serverElement.data.standardBoxshotTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData?.title ?: "",
        imageUrl = imageUrl,
        modifier =
            AccessibilityHideModifier.withHiddenSemantics(
                modifier,
                "PinotStandardBoxshotEntityTreatment:${serverElement.sectionMetadata.sectionEdgeId}_r:${serverElement.rank}",
            ),
        onClick = { context.onEvent(UiEvent(serverElement, UiEvent.UserAction.Click)) },
    )
}
