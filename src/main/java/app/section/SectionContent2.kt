/*
 * Renders a list item section through the shared renderer from Defaults.defaults. That renderer is
 * cast to ServerElementRenderer and given the section and a bare Modifier.
 */
package app.section

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose3.Defaults
import app.compose3.ServerElementRenderer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData.ListItemSectionData

/**
 * Content for a list item section.
 */
class SectionContent2(
    private val section: ListItemSectionData
) {
    @Composable
    fun renderSection() {
        val serverElementRenderer = Defaults.defaults.rendererLookup as ServerElementRenderer
        serverElementRenderer.renderElement(section, Modifier)
    }
}
