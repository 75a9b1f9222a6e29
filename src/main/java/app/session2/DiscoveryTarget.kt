package app.session2

/** Where the discovery screens open after sign-in: the home page or the profile gate. */
enum class DiscoveryTarget { HOME, PROFILE_GATE }
