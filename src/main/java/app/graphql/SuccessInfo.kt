/*
 * Wraps a nullable success flag; toString prints it under the label Info.
 */
package app.graphql

data class SuccessInfo(
    val success: Boolean?
) {
    override fun toString(): String = "Info(success=$success)"
}
