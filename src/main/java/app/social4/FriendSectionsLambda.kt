package app.social4

import app.model2.FriendItem
import app.model2.InviteItem
import app.model2.SocialPlayer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.sections.FriendSectionType
import app.sections.SectionData

class FriendSectionsLambda() {


    operator fun invoke(friends: List<SocialPlayer>, invites: List<SocialPlayer>): ImmutableList<SectionData> {

        val friendItems = friends.map { InviteItem(it) }.toImmutableList()
        val inviteSection = SectionData(
            sectionType = FriendSectionType.IncomingInvite,
            headerText = "Friend Requests",
            alwaysExpanded = true,
            items = friendItems
        )

        val inviteItems = invites.map { FriendItem(it) }.toImmutableList()
        // Only this section offers a toggle. The request section has none.
        val friendsSection = SectionData(
            sectionType = FriendSectionType.MyFriend,
            headerText = "Friends",
            alwaysExpanded = false,
            items = inviteItems
        )

        // Array order fixes the display order: requests come first, then friends.
        val sections = arrayOf(inviteSection, friendsSection)
        return persistentListOf(*sections)
    }
}
