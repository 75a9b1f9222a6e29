package app.social4

/**
 * The private constructor and lack of members mean no instance exists.
 */
class InviteDefaults private constructor()
