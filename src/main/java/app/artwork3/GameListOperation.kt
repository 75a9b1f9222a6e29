package app.artwork3

/** The operation of a games section's next page; it holds nothing of its own. */
class GameListOperation
