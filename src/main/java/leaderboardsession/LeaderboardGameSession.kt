package leaderboardsession

import app.controller.GameSessionPlugin

/**
 * The game session that the leaderboard events are logged under.
 */
class LeaderboardGameSession(val plugin: GameSessionPlugin?)
