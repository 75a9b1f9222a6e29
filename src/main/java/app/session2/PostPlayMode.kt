package app.session2

/** Which menu the game shows after play: the games menu, or the discovery home. */
enum class PostPlayMode { DEFAULT, DISCOVERY }
