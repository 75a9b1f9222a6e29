/*
 * Declares an empty singleton object, which has no members.
 */
package prirorex

object ConstantsHolder
