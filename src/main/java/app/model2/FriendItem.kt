package app.model2

/**
 * A row of a social list: the player it shows, drawn as a friend, an invite or a suggestion.
 */
open class SocialPlayerEntry(val player: SocialPlayer) {
    val name: String? get() = player.name
}

class FriendItem(player: SocialPlayer) : SocialPlayerEntry(player)

class InviteItem(player: SocialPlayer) : SocialPlayerEntry(player)

class SuggestedFriendItem(player: SocialPlayer) : SocialPlayerEntry(player)

class UnblockItem(player: SocialPlayer) : SocialPlayerEntry(player)
