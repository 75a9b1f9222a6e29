package app.social4

import app.model2.FriendItem
import app.model2.InviteItem
import app.model2.SocialPlayer
import app.sectionlist.FriendListFactory
import app.sectionlist.SectionList
import app.sections.FriendSectionType
import app.sections.SectionData

class FriendSectionsLambda() {


    operator fun invoke(friends: List<SocialPlayer>, invites: List<SocialPlayer>): SectionList<SectionData> {

        val friendItems = FriendListFactory.createItems(friends.map { InviteItem(it) })
        val inviteSection = SectionData(
            index = FriendSectionType.IncomingInvite,
            title = "Friend Requests",
            hasToggle = false,
            items = friendItems
        )

        val inviteItems = FriendListFactory.createItems(invites.map { FriendItem(it) })
        // Only this section offers a toggle. The request section has none.
        val friendsSection = SectionData(
            index = FriendSectionType.MyFriend,
            title = "Friends",
            hasToggle = true,
            items = inviteItems
        )

        // Array order fixes the display order: requests come first, then friends.
        val sections = arrayOf(inviteSection, friendsSection)
        return FriendListFactory.toSectionList(sections)
    }
}
