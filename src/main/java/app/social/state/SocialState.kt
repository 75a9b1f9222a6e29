package app.social.state

/**
 * The answer of the game access check, as the access check's repository names it: the same answer
 * that the access check's listener reads.
 */
typealias SocialState = checkaccess.CheckAccessResult

/** Why access is limited, and the text to show for it. */
typealias SocialPair = checkaccess.CheckAccessError

/** Why access is denied, and the text to show for it. */
typealias SocialKey = checkaccess.CheckAccessFailure
