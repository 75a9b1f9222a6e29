package app.error

/** How a discovery request ended. */
enum class ErrorState { SUCCESS, NO_DATA, AUTH_ERROR, GRAPHQL_ERROR, GENERIC }
