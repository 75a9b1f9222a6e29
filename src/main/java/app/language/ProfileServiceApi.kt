package app.language

/**
 * The service behind the profiles client: profiles by player id and the preferred language.
 */
interface ProfileServiceApi
