package app.sections

/** The sections of a list of players: invites to the player, the player's friends, suggestions. */
enum class FriendSectionType { IncomingInvite, MyFriend, SuggestedFriend }
