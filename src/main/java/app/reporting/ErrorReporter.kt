package app.reporting

/**
 * Marks the objects that report the errors that the server's answers show.
 */
interface ErrorReporter
