/*
 * Carries a DeepLinkError as a data value; two instances are equal when their errors are equal.
 */
package app.deeplink

data class ParseError(val error: DeepLinkError)
