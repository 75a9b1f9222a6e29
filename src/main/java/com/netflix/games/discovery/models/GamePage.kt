package com.netflix.games.discovery.models

/** The games menu page: its title and sections. */
data class GamePage(val title: String, val sections: List<GameSection>)
