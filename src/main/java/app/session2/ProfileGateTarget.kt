package app.session2

/** The screen shown before play that the synced settings ask for, if any. */
enum class ProfileGateTarget { NONE, PROFILE_GATE_PRE_PLAY, HOME_PRE_PLAY }
