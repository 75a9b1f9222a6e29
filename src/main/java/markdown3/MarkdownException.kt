/*
 * Signals markdown failures as an IllegalStateException subtype carrying a message.
 */
package markdown3

class MarkdownException(message: String) : IllegalStateException(message)
