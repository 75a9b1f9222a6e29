/*
 * Writes a PinotCapabilitiesBySectionTreatmentInput as a run of object members, one for each
 * section type. Each member is passed to the adapter for that section's treatment input, such as
 * BaseSectionAdapter or EmptyOutputAdapter. Every field is an Optional checked in turn, and only
 * Present ones produce a key, so the output holds just the sections that were set. Each nested
 * value goes through the same present, nullable and obj wrapping. Reading is refused with a field
 * error.
 */
package app.adapter

import app.artwork2.PinotCapabilitiesBySectionTreatmentInput
import app.graphql.adapters.FieldErrorFactory
import g5.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.Optional
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PinotSectionsAdapter: Adapter<PinotCapabilitiesBySectionTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesBySectionTreatmentInput {
        // fromJson never parses anything. Any attempt to decode this type ends in the thrown field
        // error, so the adapter can only be used for writing.
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    /**
     * This method emits members only and never begins or ends the object. The caller must open the
     * object first and close it afterwards.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesBySectionTreatmentInput) {
        // Keys are written in the fixed order of these checks. For example, if only pinotTrailers
        // and pinotBanner are set, pinotBanner is written first and pinotTrailers second.
        if (value.pinotBanner is Optional.Present) {
            writer.name("pinotBanner")
            Adapters.present(Adapters.nullable(Adapters.obj(InputOnlyAdapterE))).toJson(writer, customScalarAdapters, value.pinotBanner)
        }
        if (value.pinotBillboard is Optional.Present) {
            writer.name("pinotBillboard")
            Adapters.present(Adapters.nullable(Adapters.obj(CapabilitiesAdapter))).toJson(writer, customScalarAdapters, value.pinotBillboard)
        }
        if (value.pinotCharacter is Optional.Present) {
            writer.name("pinotCharacter")
            Adapters.present(Adapters.nullable(Adapters.obj(InputOnlyAdapter))).toJson(writer, customScalarAdapters, value.pinotCharacter)
        }
        if (value.pinotCreatorHome is Optional.Present) {
            writer.name("pinotCreatorHome")
            // This section's adapter is reached through ThrowingOutputAdapter.instance instead of
            // a bare object reference, but it is wrapped the same way as the others.
            Adapters.present(Adapters.nullable(Adapters.obj(ThrowingOutputAdapter.instance))).toJson(writer, customScalarAdapters, value.pinotCreatorHome)
        }
        // irmaCreatorHome goes through the same Present check and wrapping as the pinot-prefixed
        // keys. The key written is exactly this literal.
        if (value.irmaCreatorHome is Optional.Present) {
            writer.name("irmaCreatorHome")
            Adapters.present(Adapters.nullable(Adapters.obj(InputOnlyAdapterC2))).toJson(writer, customScalarAdapters, value.irmaCreatorHome)
        }
        if (value.pinotKidsFavorites is Optional.Present) {
            writer.name("pinotKidsFavorites")
            // OutputOnlyAdapterQ1 is typed for Nothing, so a Present value here can only hold
            // null. Its toJson can never be handed a value.
            Adapters.present(Adapters.nullable(Adapters.obj(OutputOnlyAdapterQ1))).toJson(writer, customScalarAdapters, value.pinotKidsFavorites)
        }
        if (value.pinotMultiColumnWithChevron is Optional.Present) {
            writer.name("pinotMultiColumnWithChevron")
            Adapters.present(Adapters.nullable(Adapters.obj(ThrowingChoiceAdapter))).toJson(writer, customScalarAdapters, value.pinotMultiColumnWithChevron)
        }
        if (value.pinotReminderHoverSoon is Optional.Present) {
            writer.name("pinotReminderHoverSoon")
            Adapters.present(Adapters.nullable(Adapters.obj(InputOnlyAdapterI2))).toJson(writer, customScalarAdapters, value.pinotReminderHoverSoon)
        }
        if (value.pinotStandard is Optional.Present) {
            writer.name("pinotStandard")
            Adapters.present(Adapters.nullable(Adapters.obj(BaseFieldAdapter2))).toJson(writer, customScalarAdapters, value.pinotStandard)
        }
        if (value.pinotSuggestions is Optional.Present) {
            writer.name("pinotSuggestions")
            Adapters.present(Adapters.nullable(Adapters.obj(InputOnlyFieldAdapter))).toJson(writer, customScalarAdapters, value.pinotSuggestions)
        }
        if (value.pinotTallPanel is Optional.Present) {
            writer.name("pinotTallPanel")
            Adapters.present(Adapters.nullable(Adapters.obj(InputOnlyAdapterA))).toJson(writer, customScalarAdapters, value.pinotTallPanel)
        }
        if (value.pinotTextButtonWithChevron is Optional.Present) {
            writer.name("pinotTextButtonWithChevron")
            Adapters.present(Adapters.nullable(Adapters.obj(UnsupportedWriteAdapterB))).toJson(writer, customScalarAdapters, value.pinotTextButtonWithChevron)
        }
        if (value.pinotTrailers is Optional.Present) {
            writer.name("pinotTrailers")
            Adapters.present(Adapters.nullable(Adapters.obj(ThrowingBaseAdapter))).toJson(writer, customScalarAdapters, value.pinotTrailers)
        }
        if (value.pinotMultiHeadline is Optional.Present) {
            writer.name("pinotMultiHeadline")
            // BaseSectionAdapter writes only its own base member, so this section adds one more
            // level of optional fields.
            Adapters.present(Adapters.nullable(Adapters.obj(BaseSectionAdapter))).toJson(writer, customScalarAdapters, value.pinotMultiHeadline)
        }
        if (value.pinotEmpty is Optional.Present) {
            writer.name("pinotEmpty")
            // As with pinotKidsFavorites, EmptyOutputAdapter is typed for Nothing, so only a null
            // can be written under pinotEmpty.
            Adapters.present(Adapters.nullable(Adapters.obj(EmptyOutputAdapter))).toJson(writer, customScalarAdapters, value.pinotEmpty)
        }
        if (value.pinotContinueWatching is Optional.Present) {
            writer.name("pinotContinueWatching")
            Adapters.present(Adapters.nullable(Adapters.obj(InputOnlyAdapterG2))).toJson(writer, customScalarAdapters, value.pinotContinueWatching)
        }
        if (value.pinotEclipseLarge is Optional.Present) {
            writer.name("pinotEclipseLarge")
            Adapters.present(Adapters.nullable(Adapters.obj(UnsupportedWriteAdapterI))).toJson(writer, customScalarAdapters, value.pinotEclipseLarge)
        }
        if (value.pinotEclipseMedium is Optional.Present) {
            writer.name("pinotEclipseMedium")
            Adapters.present(Adapters.nullable(Adapters.obj(InputOnlyFieldAdapterC))).toJson(writer, customScalarAdapters, value.pinotEclipseMedium)
        }
        if (value.pinotEclipseMediumGames is Optional.Present) {
            writer.name("pinotEclipseMediumGames")
            // This method relies on each nested adapter, such as NoOutputAdapterC, to write the
            // members of its own section. Here it only names the adapter and wraps it.
            Adapters.present(Adapters.nullable(Adapters.obj(NoOutputAdapterC))).toJson(writer, customScalarAdapters, value.pinotEclipseMediumGames)
        }
        if (value.pinotEclipseSmall is Optional.Present) {
            writer.name("pinotEclipseSmall")
            Adapters.present(Adapters.nullable(Adapters.obj(InputOnlyAdapterG))).toJson(writer, customScalarAdapters, value.pinotEclipseSmall)
        }
        if (value.pinotEclipseExtraSmall is Optional.Present) {
            writer.name("pinotEclipseExtraSmall")
            Adapters.present(Adapters.nullable(Adapters.obj(InputOnlyAdapterF2))).toJson(writer, customScalarAdapters, value.pinotEclipseExtraSmall)
        }
        if (value.pinotSmall is Optional.Present) {
            writer.name("pinotSmall")
            Adapters.present(Adapters.nullable(Adapters.obj(UnsupportedWriteAdapterH))).toJson(writer, customScalarAdapters, value.pinotSmall)
        }
        if (value.pinotExtraSmall is Optional.Present) {
            writer.name("pinotExtraSmall")
            Adapters.present(Adapters.nullable(Adapters.obj(NoOutputAdapterI))).toJson(writer, customScalarAdapters, value.pinotExtraSmall)
        }
        if (value.pinotVerticallyOrderedMultiRow is Optional.Present) {
            writer.name("pinotVerticallyOrderedMultiRow")
            Adapters.present(Adapters.nullable(Adapters.obj(UnsupportedWriteAdapterC))).toJson(writer, customScalarAdapters, value.pinotVerticallyOrderedMultiRow)
        }
        // A new section needs its own Present check in this chain. A field left out of the chain
        // is never serialized, even when it is Present.
        if (value.pinotAccessibilityEmpty is Optional.Present) {
            writer.name("pinotAccessibilityEmpty")
            Adapters.present(Adapters.nullable(Adapters.obj(InputOnlyAdapterE2))).toJson(writer, customScalarAdapters, value.pinotAccessibilityEmpty)
        }
    }
}
