package app.social3

/**
 * Writes a relationship status change to the repository when one is set;
 * otherwise asks the refresher to reload.
 */
private class ProfileSyncLambda(private val players: SocialNrtsEventHandler,
                                private val notification: NrtsEventData,
                                private val status: SocialTopic) {


    suspend operator fun invoke() {
        val customProvider = players.nrtsService
        // With no repository, a full blocked-profiles reload stands in for the single update. If
        // the refresher is also null, nothing happens.
        if (customProvider == null) {
            players.socialAgent?.refreshBlockedProfiles()
        } else {
            customProvider.updateRelationship(
                notification.targetPlayerId, notification.playerId, status.toFriendStatus())
        }
    }
}
