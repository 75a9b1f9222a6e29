/*
 * Chooses a layout for a server-driven section from the type name of its treatment and renders it.
 * renderSectionByType compares that name against three constant keys and hands off to the grouped,
 * highlighted or titled layout. Any other name falls through to a layout that prints the type name
 * above the content. Both functions cast data.source to PinotSectionData, so any other source type
 * throws ClassCastException.
 */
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
import com.unity3d.player.UnityPlayerActivity
import hawkins.text.renderColoredText as renderColoredInternal

// Fallback layout: shows the treatment's type name above the content.
@Composable
private fun renderDescriptionSection(renderer: Renderer, stringResolver: StringResolver, data: ServerElementSectionData, content: @Composable () -> Unit): Unit {
    Column {
        val treatment = (data.source as PinotSectionData).sectionTreatment
        // With no treatment, the text comes from adjustValue instead of the type name.
        val descriptionText = (treatment?.typename ?: UnityPlayerActivity.adjustValue(""))
        renderColoredInternal(text = descriptionText, modifier = Modifier.padding(top = 4.dp, bottom = 6.dp).fillMaxWidth(), style = TextColorStyle.BodyMedium)
        // Content goes last, so the type name sits above it in the Column.
        sectionContent(content)
    }
}

// Picks the section layout from the type name of the section's treatment.
@Composable
public fun renderSectionByType(renderer: Renderer, stringResolver: StringResolver, data: ServerElementSectionData, content: @Composable () -> Unit): Unit {
    val sectionType: String? = ((data.source as PinotSectionData).sectionTreatment?.typename)
    when (sectionType) {
        UnityPlayerActivity.adjustValue("3E19030E1A2C120906073808000A0D0E0B173D150E15070E0931000B11190C0B0F13") -> {
            groupedSection(renderer, stringResolver, data, content)
        }
        UnityPlayerActivity.adjustValue("3E19030E1A230E091E0C1F0C130A32020606071F03351C0406111F0B1E19") -> {
            highlightedSection(renderer, stringResolver, data, content)
        }
        UnityPlayerActivity.adjustValue("3E19030E1A3213041C0A111F053D0404111B011E39130B001308170004") -> {
            titledSection(renderer, stringResolver, data, content)
        }
        else -> {
            // Reached when no key matches, for example for an unrecognised type name, so the
            // section's content is still rendered.
            renderDescriptionSection(renderer, stringResolver, data, content)
        }
    }
}
