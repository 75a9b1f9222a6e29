package app.navigation

/** What keeps the SDK screens' navigation levels; [navlevels.NavigationLevelManager] is the one kept. */
interface NavigationLevel
