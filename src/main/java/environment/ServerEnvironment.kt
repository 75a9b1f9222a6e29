package environment

/** The backend environments that the SDK's account pages are told apart by. */
enum class ServerEnvironment { PROD, PROD_BETA, STAGING }
