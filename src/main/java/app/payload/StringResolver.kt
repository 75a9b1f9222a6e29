package app.payload

/**
 * A message sent for an operation's request.
 */
interface StringResolver
