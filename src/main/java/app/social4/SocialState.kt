package app.social4

/**
 * A navigation event that a social screen's view model posts to its activity.
 */
open class SocialState(val id: Int)

/** Leave the SDK's screens and go back to the game. */
object BlankItem : SocialState(1)

/** Go back one screen. */
object EmptyItem : SocialState(2)

/** Nothing to do. */
object IdleState2 : SocialState(3)
