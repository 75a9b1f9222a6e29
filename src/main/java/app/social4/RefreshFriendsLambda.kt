package app.social4

class RefreshFriendsLambda(private val session: FriendsViewModel) {

    /**
     * Reports only whether the refresh had no error. Any returned data is ignored.
     */
    suspend operator fun invoke(): Boolean {
        val result = session.repo2.fetchBlockedPlayers()
        return result.error == null
    }
}
