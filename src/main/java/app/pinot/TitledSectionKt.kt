package app.pinot

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.element.Renderer
import app.graphql3.PinotSectionData
import app.tokens.TextColorStyle
import com.netflix.depp.api.StringResolver
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.mediaclient.util.AccessibilityHideModifier
import com.unity3d.player.UnityPlayerActivity
import hawkins.text.renderColoredText as renderColoredInternal

@Composable
public fun titledSection(
    renderer: Renderer,
    stringResolver: StringResolver,
    data: ServerElementSectionData,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
): Unit {
    Column(modifier = modifier) {
        // Throws ClassCastException unless the source is PinotSectionData; a null displayString
        // leaves out the title row.
        val title: String? = (data.source as PinotSectionData).displayString
        // The title is only shown when the section carries one.
        if (title != null) {
            // The second argument ends with data.row, so each row's title gets its own value.
            val localModifier = AccessibilityHideModifier.withHiddenSemantics(Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 6.dp).fillMaxWidth(), StringBuilder(UnityPlayerActivity.adjustValue("3E19030E1A3213041C0A111F053D0404111B011E39130B001308170004321254")).append(data.row).toString())
            renderColoredInternal(
                text = title,
                modifier = localModifier,
                style = TextColorStyle.BodyMedium
            )
        }
        // Content is rendered whether or not a title was shown.
        sectionContent(content)
    }
}

/** A grouped section shows its items under its title, as a titled section does. */
@Composable
public fun groupedSection(renderer: Renderer, stringResolver: StringResolver, data: ServerElementSectionData, content: @Composable () -> Unit) =
    titledSection(renderer, stringResolver, data, content)

/** A highlighted section shows its items under its title, as a titled section does. */
@Composable
public fun highlightedSection(renderer: Renderer, stringResolver: StringResolver, data: ServerElementSectionData, content: @Composable () -> Unit) =
    titledSection(renderer, stringResolver, data, content)

/** The section's items, below whatever the layout put above them. */
@Composable
public fun sectionContent(content: @Composable () -> Unit) = content()
