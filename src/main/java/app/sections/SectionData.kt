/*
 * Holds one friends section's type, its optional header text, an expansion flag that defaults to
 * true, and the section's items.
 */
package app.sections

import app.friends.data.FriendSectionItems

data class SectionData(
    val sectionType: FriendSectionType,
    val headerText: String? = null,
    val alwaysExpanded: Boolean = true,
    val items: FriendSectionItems
)
