/*
 * Pairs a HawkinsIcon, imported under the alias MenuEntry, with description text.
 */
package app.cards

import com.netflix.hawkins.consumer.icons.HawkinsIcon as MenuEntry

internal data class BlockEducationCardData(
    val emoji: MenuEntry,
    val description: String,
)
