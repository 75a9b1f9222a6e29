/*
 * Writes a CredentialsInput as one keyed field holding playerId. Reading is refused: fromJson
 * always throws a field error with the message "Input type used in output position".
 */
package app.adapter

import app.artwork2.CredentialsInput
import app.graphql.adapters.FieldErrorFactory
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

class CredentialsAdapter : a_2<CredentialsInput> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): CredentialsInput {
        throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
    }
    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: CredentialsInput) {
        // Unlike the Optional-guarded fields in the other request adapters, this key has no
        // presence check, so it is written for every value.
        writer.name(UnityPlayerActivity.adjustValue("1E1C0C180B132E01"))
        b_2.a.toJson(writer, customScalarAdapters, value.playerId)
    }
    companion object {
        @JvmField
        val instance = CredentialsAdapter()
    }
}
