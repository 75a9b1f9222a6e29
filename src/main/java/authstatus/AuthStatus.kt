package authstatus

/** How a request for an auto-login token ended. */
enum class AuthStatus { SUCCESS, EMPTY_TOKEN, AUTH_ERROR, FLAGGED_ERROR, FAILURE }
