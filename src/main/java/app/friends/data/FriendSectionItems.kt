package app.friends.data

import app.model2.SocialPlayerEntry
import kotlinx.collections.immutable.ImmutableList

/**
 * The rows of one section of a social list.
 */
typealias FriendSectionItems = ImmutableList<SocialPlayerEntry>
