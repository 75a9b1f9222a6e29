/*
 * Converts a LoginConfiguration to and from a JSON object with a required "flowKey" string and
 * three optional nested objects. The optional ones are "recaptchaConfiguration", "userLoginId" and
 * "password", each parsed by its own adapter wrapped with obj().nullable(). fromJson fills
 * whichever names it meets, and write emits all four names in list order.
 */
package app.graphql.adapters

import app.graphql.LoginConfiguration
import app.graphql.PasswordRules
import app.graphql.RecaptchaConfiguration
import app.graphql.UserLoginIdRules
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

object LoginInputAdapter : Adapter<LoginConfiguration> {
  /**
   * Each index here picks a when branch (0 flowKey, 1 recaptchaConfiguration, 2 userLoginId, 3
   * password), so the list and the branches must change together.
   */
  private val FIELD_NAMES = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginConfiguration {
    var flowKey: String? = null
    var recaptchaConfiguration: RecaptchaConfiguration? = null
    var userLoginId: UserLoginIdRules? = null
    var password: PasswordRules? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
        // The nullable wrapper lets a JSON null leave the section unset, so the local variable
        // stays null.
        1 -> recaptchaConfiguration = CaptchaConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> userLoginId = ValidationRulesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> password = HandleValidationRulesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Only flowKey is required: if it never appears, the !! throws NullPointerException, while the
    // other three may stay null.
    return LoginConfiguration(flowKey!!, recaptchaConfiguration, userLoginId, password)
  }

  /**
   * Every key is written even when its value is null, so the output always holds four keys.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginConfiguration) {
    writer.name("flowKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name("recaptchaConfiguration")
    CaptchaConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
    writer.name("userLoginId")
    ValidationRulesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)
    writer.name("password")
    HandleValidationRulesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginConfiguration) {
    write(writer, customScalarAdapters, value)
  }
}
