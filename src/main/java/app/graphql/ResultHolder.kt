/*
 * Mutation result data wrapping one non-null SessionState; equality and hash delegate to it, and
 * the text form joins an adjustValue prefix with the result and a closing parenthesis.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Mutation

class ResultHolder(
  val result: SessionState
) : Mutation.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResultHolder) return false

    if (result != other.result) return false

    return true
  }

  override fun hashCode(): Int = result.hashCode()

  override fun toString(): String =
    UnityPlayerActivity.adjustValue("2A111900460F0015341C19080F0A120F0C023103080F0A2809131B1A111908010F5A") +
      result + ")"
}
