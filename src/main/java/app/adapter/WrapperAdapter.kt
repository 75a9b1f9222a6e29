/*
 * Writes a NGPFriendshipAcceptInvitationInput as a single pair holding senderId, present on every
 * call; the reverse direction always throws the error built by FieldErrorFactory.
 */
package app.adapter

import app.artwork2.NGPFriendshipAcceptInvitationInput
import app.graphql.adapters.FieldErrorFactory
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object WrapperAdapter : Adapter<NGPFriendshipAcceptInvitationInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NGPFriendshipAcceptInvitationInput {
    throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NGPFriendshipAcceptInvitationInput,
  ) {
    // The key name comes from UnityPlayerActivity.adjustValue at run time. senderId is written
    // through Adapters.a, the adapter this package also uses for the non-Optional setting and
    // statDefinitionName values.
    writer.name(UnityPlayerActivity.adjustValue("1D1503050B132E01"))
    Adapters.a.toJson(writer, customScalarAdapters, value.senderId)
  }
}
