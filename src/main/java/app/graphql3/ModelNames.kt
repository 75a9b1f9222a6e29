package app.graphql3

// The names that the adapters and models give to models that stand in this package under
// another name.

typealias ArtworkWrapper = ContextualArtwork
typealias NavigateToHostAppAction = PinotNavigateToHostAppAction
typealias LogFeatureData = LoggingData
typealias IdOnly = EntityId
typealias NavigateAction = PinotResumeGameAction
typealias AElementMetaFields2 = ObjectId
typealias TypedValue2 = StatWrapper
typealias AchievementUnlocked = OnNGPAchievement_Unlocked
typealias ErrorReason = FeatureConfigurationUnavailable
