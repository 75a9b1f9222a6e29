package playerdb

/** How a player's account is linked to the current profile's, as the section rows name it. */
typealias AccountLink = PlayerEvidence
