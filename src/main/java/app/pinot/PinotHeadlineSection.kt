/*
 * Draws a multi-headline section header above caller-supplied content, picking a portrait or
 * landscape variant from the current configuration orientation. drawSectionLayout checks the
 * orientation and calls the matching section composable. That composable casts the server
 * element's source, looks up the metadata entry for its orientation, draws the background when
 * that entry asks for it, and overlays the headline column. The sample treatment enables the
 * gradient for both orientations.
 */
package app.pinot

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import artwork.Orientation
import app.element.Renderer
import graphql.Artwork
import app.graphql3.ItemWrapper
import app.graphql3.MultiHeadlineSectionTreatment
import app.graphql3.OrientationMetadatum
import app.graphql3.PinotSectionData
import graphql.SectionTreatment
import app.tokens.TextColorStyle
import com.netflix.depp.api.StringResolver
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.util.AccessibilityHideModifier
import com.netflix.nfgsdk.R
import fonts.ColorTokens.resolveColorInComposition
import hawkins.text.renderColoredText

// Sample multi-headline section treatment
val pinotMultiHeadlineSectionTreatment =
  SectionTreatment(
    "PinotMultiHeadlineSectionTreatment",
    null,
    MultiHeadlineSectionTreatment(
      id = "1",
      headline = "A tail of cat",
      subHeadline = "A dog will flatter you, but you have to flatter the cat.",
      orientationMetadata =
        listOf(
          OrientationMetadatum(Orientation.PORTRAIT, true),
          OrientationMetadatum(Orientation.LANDSCAPE, true)
        ),
      banner = ItemWrapper(Artwork("url"))
    ),
    null
  )

/**
 * The BoxScope receiver supplies matchParentSize and align. The black layer covers the whole
 * parent box, and the cropped artwork is at most 76dp tall and centred. A 120dp-tall header
 * therefore shows black bands of 22dp above and below the image.
 */
@Composable
fun BoxScope.drawBackground() {
  // A Box draws its children in order, so this black fill must come first to sit beneath the
  // image.
  Spacer(
    modifier = Modifier.matchParentSize().background(resolveColorInComposition(Token.Color.Black))
  )
  Image(
    painter = painterResource(R.drawable.discovery_home_content_background),
    contentDescription = null,
    modifier = Modifier
      .align(Alignment.Center)
      .heightIn(max = 76.dp)
      .fillMaxWidth(),
    contentScale = ContentScale.Crop,
  )
}

@Composable
fun drawLandscapeSection(serverElement: ServerElementSectionData) {
  // This is an unchecked cast, so a source of any other type throws ClassCastException during
  // composition.
  val sectionData = serverElement.source as PinotSectionData
  val section = (sectionData).sectionTreatment?.multiHeadlineSectionTreatment
  // Without a multi-headline treatment nothing is composed, and the caller's content is laid out
  // with no header.
  if (section != null) {
    // Metadata for the landscape orientation decides whether the background is drawn
    val orientationMetaDatum =
      section.orientationMetadata?.find { it?.orientation == Orientation.LANDSCAPE }

    Box(modifier = Modifier.fillMaxWidth()) {
      // Comparing with true treats a missing landscape entry, a null entry and a null showGradient
      // the same way, and skips the background.
      if (orientationMetaDatum?.showGradient == true) {
        drawBackground()
      }
      // The width comes from the screen width rather than the parent. The semantics tag embeds the
      // row, so row 3 gives "PinotMultiHeadlineSectionTreatment_s:3".
      drawHeadline(
        section,
        modifier =
          AccessibilityHideModifier.withHiddenSemantics(
            Modifier.width(LocalConfiguration.current.screenWidthDp.dp),
            "PinotMultiHeadlineSectionTreatment_s:${serverElement.row}"
          )
      )
    }
  }
}

/**
 * Works like the landscape variant, except that it searches for the PORTRAIT metadata entry.
 */
@Composable
fun drawPortraitSection(serverElement: ServerElementSectionData) {
  val sectionData = serverElement.source as PinotSectionData
  val section = (sectionData).sectionTreatment?.multiHeadlineSectionTreatment
  if (section != null) {
    // Metadata for the portrait orientation decides whether the background is drawn
    val orientationMetaDatum =
      section.orientationMetadata?.find { it?.orientation == Orientation.PORTRAIT }

    Box(modifier = Modifier.fillMaxWidth()) {
      if (orientationMetaDatum?.showGradient == true) {
        drawBackground()
      }
      drawHeadline(
        section,
        modifier =
          AccessibilityHideModifier.withHiddenSemantics(
            Modifier.width(LocalConfiguration.current.screenWidthDp.dp),
            "PinotMultiHeadlineSectionTreatment_s:${serverElement.row}"
          )
      )
    }
  }
}

@Composable
fun drawSectionLayout(
  renderer: Renderer,
  context: StringResolver,
  serverElement: ServerElementSectionData,
  content: @Composable () -> Unit,
  modifier: Modifier = Modifier
) {
  // Header above the content, in the variant matching the screen orientation
  if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
    // The caller's modifier applies only to this outer column, and the header always comes before
    // the content.
    Column(modifier = modifier.fillMaxWidth()) {
      drawPortraitSection(serverElement)
      content()
    }
  } else {
    // Any orientation other than portrait takes this branch, including an undefined one.
    Column(modifier = modifier.fillMaxWidth()) {
      drawLandscapeSection(serverElement)
      content()
    }
  }
}

@Composable
fun drawHeadline(
  sectionTreatment: MultiHeadlineSectionTreatment,
  modifier: Modifier
) {
  // Create the headline with an additional text below it
  Column(modifier = modifier) {
    // When headline is null the whole icon row is skipped. The sub-headline then sits with 0dp top
    // padding at the top edge.
    sectionTreatment.headline?.let {
      Row(
        modifier =
          Modifier.padding(
            start = 12.dp,
            top = 12.dp,
            end = 12.dp,
            bottom = 4.dp
          )
      ) {
        Image(
          painter = painterResource(R.drawable.game_controller_small),
          contentDescription = "",
          modifier = Modifier.align(alignment = Alignment.CenterVertically)
        )
        // The 8dp start padding separates the text from the icon, and fillMaxWidth gives the text
        // the rest of the row.
        renderColoredText(
          text = it,
          modifier = Modifier.padding(start = 8.dp).fillMaxWidth().align(alignment = Alignment.CenterVertically),
          style = TextColorStyle.Primary
        )
      }
    }
    // The top padding is 0dp because the headline row already ends with 4dp of bottom padding,
    // which leaves a 4dp gap between the two lines.
    sectionTreatment.subHeadline?.let { subHeadline ->
      renderColoredText(
        text = subHeadline,
        modifier =
          Modifier.padding(
            start = 12.dp,
            top = 0.dp,
            end = 12.dp,
            bottom = 12.dp
          )
            .fillMaxWidth(),
        color = Token.Color.ForegroundSubtle,
        style = TextColorStyle.BodyMedium
      )
    }
  }
}
