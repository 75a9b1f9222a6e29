package app.adapter

import app.artwork2.HawkinsButtonInput
import app.artwork2.PinotCapabilitiesByButtonInput
import app.artwork2.PinotCapabilitiesBySectionInput
import app.artwork2.PinotCapabilitiesCarouselSectionInput
import app.artwork2.PinotCapabilitiesGamesSdkPageInput
import app.artwork2.PinotCapabilitiesPageBaseInput
import app.artwork2.SingleItemSectionInput
import app.graphql.adapters.FieldErrorFactory
import app.graphql.adapters.NonNullStringReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

// The adapters of the page capabilities (the menu page's request options) that the other adapters
// name and no file held. Like every input adapter, reading throws.

/** An input type with no field that the code sets: written as an empty object. */
abstract class EmptyInputAdapter : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {}
}

object UnsupportedWriteAdapterB : EmptyInputAdapter()
object UnsupportedWriteAdapterC : EmptyInputAdapter()
object UnsupportedWriteAdapterD : EmptyInputAdapter()
object UnsupportedWriteAdapterE : EmptyInputAdapter()
object UnsupportedWriteAdapterF : EmptyInputAdapter()
object UnsupportedWriteAdapterH : EmptyInputAdapter()
object UnsupportedWriteAdapterI : EmptyInputAdapter()
object BaseFieldAdapter2 : EmptyInputAdapter()
object BaseWrapperAdapterC : EmptyInputAdapter()

class AcceptInvitationSuccessAdapter : EmptyInputAdapter() {
    companion object {
        @JvmField
        val instance = AcceptInvitationSuccessAdapter()
    }
}

/** The input of the standard cloud app icon's treatment: the code sets no field of it. */
class CapabilitiesInput

/** The image gradient: a string scalar. */
object StringValueAdapter5 : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any =
        NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        writer.value(value.toString())
    }
}

/** Writes the games page's capabilities: its base. */
object BaseWrapperAdapter : Adapter<PinotCapabilitiesGamesSdkPageInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesGamesSdkPageInput =
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesGamesSdkPageInput) {
        writer.name("base")
        BaseAdapterE.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
}

/** Writes a page's base capabilities: the sections it handles and its limits. */
object BaseAdapterE : Adapter<PinotCapabilitiesPageBaseInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesPageBaseInput =
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesPageBaseInput) {
        if (value.capabilitiesBySection is Optional.Present) {
            writer.name("capabilitiesBySection")
            SectionCapabilitiesAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilitiesBySection)
        }
        if (value.maxTotalSections is Optional.Present) {
            writer.name("maxTotalSections")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.maxTotalSections)
        }
        if (value.viewportWidthInBoxshots is Optional.Present) {
            writer.name("viewportWidthInBoxshots")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.viewportWidthInBoxshots)
        }
        if (value.canSupportForcedRefresh is Optional.Present) {
            writer.name("canSupportForcedRefresh")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.canSupportForcedRefresh)
        }
    }
}

/** Writes the capabilities by section kind; carousel, gallery and list sections all hold a base. */
@Suppress("UNCHECKED_CAST")
private object SectionCapabilitiesAdapter : Adapter<PinotCapabilitiesBySectionInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesBySectionInput =
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesBySectionInput) {
        val sections = BaseEntryAdapter.obj().nullable().present()
        if (value.pinotCarousel is Optional.Present) {
            writer.name("pinotCarousel")
            sections.toJson(writer, customScalarAdapters, value.pinotCarousel as Optional.Present<PinotCapabilitiesCarouselSectionInput?>)
        }
        if (value.pinotGallery is Optional.Present) {
            writer.name("pinotGallery")
            sections.toJson(writer, customScalarAdapters, value.pinotGallery as Optional.Present<PinotCapabilitiesCarouselSectionInput?>)
        }
        if (value.pinotList is Optional.Present) {
            writer.name("pinotList")
            sections.toJson(writer, customScalarAdapters, value.pinotList as Optional.Present<PinotCapabilitiesCarouselSectionInput?>)
        }
        if (value.pinotSingleItem is Optional.Present) {
            writer.name("pinotSingleItem")
            OptionalCapabilitiesAdapter.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.pinotSingleItem as Optional.Present<SingleItemSectionInput?>)
        }
        if (value.pinotZeroItems is Optional.Present) {
            writer.name("pinotZeroItems")
            UnsupportedWriteAdapterB.obj().nullable().present().toJson(writer, customScalarAdapters, value.pinotZeroItems as Optional.Present<Any?>)
        }
    }
}

/** Writes the capabilities by button kind; each button's capabilities hold a base. */
object PlaybackOptionsAdapter : Adapter<PinotCapabilitiesByButtonInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesByButtonInput =
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesByButtonInput) {
        listOf(
            "pinotPlayback" to value.pinotPlayback, "pinotAddToList" to value.pinotAddToList,
            "pinotTextWithChevron" to value.pinotTextWithChevron, "pinotPrePostPlayCountdown" to value.pinotPrePostPlayCountdown,
            "pinotPrePostPlayCountdownWithProgressBar" to value.pinotPrePostPlayCountdownWithProgressBar,
            "pinotPrePostPlayDefault" to value.pinotPrePostPlayDefault, "pinotHawkins" to value.pinotHawkins,
        ).forEach { (name, button) ->
            if (button is Optional.Present) {
                writer.name(name)
                BaseFieldAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, button as Optional.Present<HawkinsButtonInput?>)
            }
        }
    }
}
