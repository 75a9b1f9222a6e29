/*
 * Writes an ImageFeatures value as JSON name/value pairs and refuses to read one back. toJson
 * checks each Optional property in turn. Only when a property is Optional.Present does it write a
 * key and then the value, using the adapter picked for that key. Absent properties leave nothing
 * in the output, so the keys that are written appear in the fixed order of the checks below. No
 * object is begun or ended here, so the enclosing object belongs to the caller, and fromJson
 * always throws.
 */
package app.adapter

import app.artwork2.ImageFeatures
import app.graphql.adapters.FieldErrorFactory
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import k5.JsonReader
import k5.JsonWriter

/**
 * Holds no fields; each call works only on the arguments it is given.
 */
public object ArticleFieldsAdapter : Adapter<ImageFeatures> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageFeatures {
    // The error comes from FieldErrorFactory.newFieldError, given the reader,
    // customScalarAdapters, argument names produced by UnityPlayerActivity.adjustValue and the
    // fixed message, and is then thrown. This method itself reads nothing, so ImageFeatures can
    // only be written.
    throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
  }

  /**
   * Precondition: the writer is inside an open object, ready for a name. Example: with tone
   * Present and every other property Absent, exactly one pair is written, the key for tone
   * followed by its value.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ImageFeatures,
  ) {
    // The key is written inside the check so that an Absent property emits neither name nor value;
    // moving writer.name out of the check would leave a key with no value after it.
    if (value.graybox is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("09020C180C0E1F"))
      // The Optional itself, not an unwrapped value, is handed to the adapter returned by
      // Adapters.present around Adapters.l. The same pairing recurs for every later property
      // written through Adapters.l.
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters, value.graybox)
    }
    if (value.suppressTop10Badge is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("1D051D111C0414162601005C512C00030217"))
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters,
          value.suppressTop10Badge)
    }
    if (value.tone is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("1A1F0304"))
      // tone differs from the Adapters.l properties only in its inner adapter: TagStringAdapter is
      // wrapped in Adapters.nullable before Adapters.present. The later properties follow one of
      // these two shapes, each with its own inner adapter.
      Adapters.present(Adapters.nullable(TagStringAdapter)).toJson(writer,
          customScalarAdapters, value.tone)
    }
    if (value.fallbackStrategy is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("0811010D0C00040E211A020C150B061E"))
      Adapters.present(Adapters.nullable(LocaleAdapter.instance)).toJson(writer,
          customScalarAdapters, value.fallbackStrategy)
    }
    if (value.brandSizeBoost is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("0C020C0F0A320E1F172C1F02121A"))
      Adapters.present(Adapters.nullable(StringValueAdapter)).toJson(writer,
          customScalarAdapters, value.brandSizeBoost)
    }
    if (value.brandPadGravity is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("0C020C0F0A310601351C111B081A18"))
      Adapters.present(Adapters.nullable(CodeStringAdapter)).toJson(writer,
          customScalarAdapters, value.brandPadGravity)
    }
    if (value.brandLogoAlign is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("0C020C0F0A2D08021D2F1C040600"))
      Adapters.present(Adapters.nullable(StringValueAdapter4)).toJson(writer,
          customScalarAdapters, value.brandLogoAlign)
    }
    if (value.enableLockBadgeChecks is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("0B1E0C0302042B0A1105320C050904240D170D1B1E"))
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters,
          value.enableLockBadgeChecks)
    }
    if (value.forceGenreBranding is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("081F1F020B26020B000B321F0000050E0B15"))
      Adapters.present(Adapters.nullable(LocalizedStringAdapter)).toJson(writer,
          customScalarAdapters, value.forceGenreBranding)
    }
    if (value.gradient is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("09020C0507040911"))
      Adapters.present(Adapters.nullable(StringValueAdapter5)).toJson(writer,
          customScalarAdapters, value.gradient)
    }
    if (value.bottomBadgeLiveNow is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("0C1F1915010C250416091521081804290A05"))
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters,
          value.bottomBadgeLiveNow)
    }
    if (value.disableBottomBadgeLive is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("0A191E000C0D02271D1A04020C2C0003021722191B04"))
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters,
          value.disableBottomBadgeLive)
    }
    if (value.enableAvifFormatTest is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("0B1E0C03020426131B0836021303001331171D04"))
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters,
          value.enableAvifFormatTest)
    }
    if (value.kidsBrandRealignment is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("051909122C13060B163C150C0D07060908170004"))
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters,
          value.kidsBrandRealignment)
    }
    if (value.tvuiCapability is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("1A0618082D00170410071C041517"))
      // tvuiCapability is the only property written as a nested object, through Adapters.obj
      // around UnsupportedWriteAdapterF, which is in turn wrapped in Adapters.nullable and
      // Adapters.present.
      Adapters.present(Adapters.nullable(Adapters.obj(UnsupportedWriteAdapterF, false))).toJson(writer,
          customScalarAdapters, value.tvuiCapability)
    }
    if (value.preferNonWebpForOriginals is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("1E0208070B13290A1C39150F11280E152A000717040F0F0D14"))
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters,
          value.preferNonWebpForOriginals)
    }
    if (value.badgeText is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("0C1109060B35021D06"))
      Adapters.present(Adapters.nullable(TimestampScalarAdapter)).toJson(writer,
          customScalarAdapters, value.badgeText)
    }
    if (value.roundedCorners is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("1C1F180F0A0403261D1C1E08131D"))
      Adapters.present(Adapters.nullable(UserIdAdapter.instance)).toJson(writer,
          customScalarAdapters, value.roundedCorners)
    }
    if (value.boxartForceUnbranded is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("0C1F15001C15210A000D15380F0C13060B160B14"))
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters,
          value.boxartForceUnbranded)
    }
    if (value.iconIdentifier is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("0713020F2705020B06071604041C"))
      Adapters.present(Adapters.nullable(EmailAdapter.instance)).toJson(writer, customScalarAdapters,
          value.iconIdentifier)
    }
    if (value.performNewContentCheck is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("1E151F0701130A2B171933020F1A0409113106150E0A"))
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters,
          value.performNewContentCheck)
    }
    if (value.disableBottomBadgeInteractiveTrivia is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("0A191E000C0D02271D1A04020C2C00030217271E19041C0004111B1815391307170E04"))
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters,
          value.disableBottomBadgeInteractiveTrivia)
    }
    if (value.disablePersonalization is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("0A191E000C0D0235171C03020F0F0D0E1F131A19020F"))
      Adapters.present(Adapters.l).toJson(writer, customScalarAdapters,
          value.disablePersonalization)
    }
    if (value.identifier is Optional.Present) {
      writer.name(UnityPlayerActivity.adjustValue("0714080F1A08010C171C"))
      // identifier is checked last, so whenever it is Present its pair is the final one this
      // method writes.
      Adapters.present(Adapters.nullable(CustomStringAdapterB)).toJson(writer,
          customScalarAdapters, value.identifier)
    }
  }
}
