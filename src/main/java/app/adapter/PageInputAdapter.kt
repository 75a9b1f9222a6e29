/*
 * Serializes a PinotCapabilitiesByEntityTreatmentInput field by field and refuses to read one
 * back. fromJson throws at once through FieldErrorFactory, so the type is only ever written.
 * toJson runs one fixed chain of Optional.Present checks over the value's properties. For each
 * present property it writes a key from UnityPlayerActivity.adjustValue, then passes the whole
 * Optional to a chain built by b_2 around that field's own adapter. The object keeps no state, so
 * the writer and customScalarAdapters supplied by the caller are the only things the blocks share.
 */
package app.adapter

import com.unity3d.player.UnityPlayerActivity
import app.graphql.adapters.FieldErrorFactory
import g5.a_2
import g5.b_2
import com.apollographql.apollo3.api.Optional
import g5.m_2
import k5.f_2
import k5.g_2
import app.artwork2.PinotCapabilitiesAppIconEntityTreatmentInput
import app.artwork2.PinotCapabilitiesByEntityTreatmentInput
import app.artwork2.PinotCapabilitiesPlayGameBillboardEntityTreatmentInput

/**
 * A Kotlin object, so one instance serves every caller. It declares no properties, so concurrent
 * toJson calls share nothing except the arguments each caller passes in.
 */
object PageInputAdapter : a_2<PinotCapabilitiesByEntityTreatmentInput> {

    /**
     * Never returns. Reading this type is refused outright, and this method's own code consumes
     * nothing from reader before the throw.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): PinotCapabilitiesByEntityTreatmentInput {
        // Both name arguments to newFieldError are computed by UnityPlayerActivity.adjustValue
        // when the call runs, so the error text depends on that method. Only the last argument is
        // a plain literal. Whatever newFieldError returns is thrown, which Kotlin only allows if
        // it is a Throwable.
        throw FieldErrorFactory.newFieldError(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03"), "Input type used in output position")
    }


    /**
     * Writes each field only when its value is the Optional.Present variant. Any other Optional value skips
     * both the M call and the adapter call, so an absent field leaves nothing behind rather than a
     * null. Fields go out in the order of these checks, and moving a block changes the output
     * order. For example, if only pinotAppIcon and pinotStandardCloudAppIcon are Optional.Present, exactly two M calls
     * happen, pinotAppIcon's first and pinotStandardCloudAppIcon's last. There is no try/catch here. If any
     * field adapter throws, the exception escapes toJson and the fields already written stay
     * written, so the writer is left holding a partial object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PinotCapabilitiesByEntityTreatmentInput) {
        // The whole Optional value goes to toJson, not an unwrapped payload. The adapter chain built
        // below must therefore accept the Optional wrapper itself, and it sees only values that passed
        // this check.
        if (value.pinotAppIcon is Optional.Present) {
            // The key is not a literal. adjustValue turns the argument into the name at run time,
            // and each block calls it again, so a wrong argument yields a wrong key with no
            // compile-time check. name must come before the adapter call, because the adapter
            // writes the value that belongs to this key.
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A2017153B0D1F03"))
            // Three b_2 calls nest around the per-field adapter: d innermost with false, then b,
            // then e. The chain is built inline each time the block runs rather than kept in a
            // field. Every block below repeats this nesting and differs only in the inner adapter,
            // the key argument and the cast.
            b_2.e(
                b_2.b(
                    b_2.d(
                        BaseOptionalAdapter, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotAppIcon as Optional.Present<PinotCapabilitiesAppIconEntityTreatmentInput?>)
        }
        // Generic arguments are erased, so the cast to Optional.Present<Any?> checks only that the
        // value is Optional.Present, which the if has already proved. The @Suppress on toJson
        // silences the unchecked warning this produces. Nothing here checks the payload's real
        // type before it reaches the inner adapter.
        if (value.irmaAppIcon is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("070200002F11172C11011E"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        InputOnlyFieldAdapterB, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.irmaAppIcon as Optional.Present<Any?>)
        }
        // Each block reads its property twice, once for the check and once for the cast. The
        // property must return the same kind of Optional both times. If the second read gave
        // something other than Optional.Present, the as cast would throw ClassCastException after
        // writer.name had already run.
        if (value.pinotAppIconBillboard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A2017153B0D1F0323070D0B071D0F0209"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        NoOutputAdapterA, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotAppIconBillboard as Optional.Present<Any?>)
        }
        // This block is one of the few whose cast names a concrete payload type,
        // PinotCapabilitiesPlayGameBillboardEntityTreatmentInput?, with MixedInputAdapter
        // innermost. Because of erasure that type is still a compile-time claim only.
        if (value.pinotPlayGameBillboard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A310B040B291100042C080B091001111F05"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        MixedInputAdapter, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotPlayGameBillboard as Optional.Present<PinotCapabilitiesPlayGameBillboardEntityTreatmentInput?>)
        }
        // The inner adapter is reached through ThrowingAdapter.instance rather than named directly
        // as an object. Several later blocks do the same, while most pass an object reference.
        if (value.pinotAwardsBillboard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A201004000A032F08020D050A131C14"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingAdapter.instance, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotAwardsBillboard as Optional.Present<Any?>)
        }
        if (value.pinotBannerWithTrailer is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A23060B1C0B023A081A09331713071C0813"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingSimpleAdapter, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotBannerWithTrailer as Optional.Present<Any?>)
        }
        // A field is written exactly when its property is Optional.Present, whatever the payload.
        // A Present holding null still reaches writer.name and the adapter chain, so a present
        // null and an absent field produce different output.
        if (value.pinotBoxshotWithReminder is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A23081D01061F193607150F3717031903050B13"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingWrappedListAdapter, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotBoxshotWithReminder as Optional.Present<Any?>)
        }
        if (value.pinotBoxShot is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A23081D21061F19"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        BaseWrapperAdapterC, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotBoxShot as Optional.Present<Any?>)
        }
        // With Nothing? as the type argument, the only payload the cast admits at compile time is
        // null. Erasure drops that at run time, so a non-null payload passes the cast and reaches
        // OutputOnlyAdapterR1's chain. The same holds for every later Nothing? cast.
        if (value.pinotStandardBoxshot is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A3213041C0A111F052C0E1F161A0104"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        OutputOnlyAdapterR1, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotStandardBoxshot as Optional.Present<Nothing?>)
        }
        // The irma-prefixed properties, like this one, sit in the same chain interleaved with the
        // pinot ones rather than grouped. Their position here alone fixes where their keys fall in
        // the output.
        if (value.irmaBoxShot is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("070200002C0E1F361A0104"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingFallbackAdapter, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.irmaBoxShot as Optional.Present<Any?>)
        }
        if (value.irmaStandardBoxshot is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("070200003D15060B160F0209230119140D1D1A"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingSilentAdapter.instance, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.irmaStandardBoxshot as Optional.Present<Any?>)
        }
        if (value.pinotBoxShotWithRank is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A23081D21061F193607150F3713001B"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        NoOutputAdapterE, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotBoxShotWithRank as Optional.Present<Any?>)
        }
        if (value.pinotRankedAppIcon is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A33060B190B142C111E28040A1C"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingReaderAdapter, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotRankedAppIcon as Optional.Present<Any?>)
        }
        if (value.pinotRankedBoxshot is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A33060B190B142F0E16120F0A06"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        NoOutputAdapterB, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotRankedBoxshot as Optional.Present<Any?>)
        }
        // If an inner adapter throws, the exception leaves toJson right after this block's
        // writer.name call. The key is then in the writer with no value following it.
        if (value.pinotCharacterCircle is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A220F04000F1319041C220E17110215"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingValueAdapter.instance, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotCharacterCircle as Optional.Present<Any?>)
        }
        if (value.pinotContinueWatching is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A22080B06071E1804390013061A071E0A"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        OutputOnlyAdapterQ2, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotContinueWatching as Optional.Present<Nothing?>)
        }
        if (value.pinotDoubleWideBoxshot is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A2508101002153A080A04250A0A1D180215"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        NoOutputAdapterG, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotDoubleWideBoxshot as Optional.Present<Any?>)
        }
        // The blocks are independent: none reads another's result and none returns early. With
        // every field present, all name calls and adapter chains run in listing order until one
        // throws.
        if (value.pinotDownloadsForYouHeader is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A2508121C021F0C051D2708172B010525040F050217"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingOptionalAdapter, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotDownloadsForYouHeader as Optional.Present<Any?>)
        }
        if (value.pinotEpisodicBillboard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A24170C01011404022C080B091001111F05"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        AcceptInvitationSuccessAdapter.instance, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotEpisodicBillboard as Optional.Present<Any?>)
        }
        // An adapter's name says nothing about how it handles values. The guard above decides only
        // whether this field is written, not what the adapter does with the Optional.Present value it
        // receives.
        if (value.pinotHorizontalArtworkWithPlayback is Optional.Present) {
            // The adjustValue argument is the only input to the key. Renaming the Kotlin property
            // alone leaves the written name unchanged, and changing the argument alone changes the
            // name while this block still reads the same property.
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A2908171B141F03150F0D261706191F1F0A3908130D22021114030F020C"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingNullValueAdapter, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotHorizontalArtworkWithPlayback as Optional.Present<Any?>)
        }
        if (value.irmaHorizontalArtworkWithPlayback is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("07020000260E150C08011E190002201511050102063607150F351E0F090F000D0A"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        UnsupportedWriteAdapterE, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.irmaHorizontalArtworkWithPlayback as Optional.Present<Any?>)
        }
        // Example: if only pinotMobileAppIconDetailCard and irmaSuggestion are present, the output
        // gets two keys, this one and then irmaSuggestion's. Every other block only evaluates its
        // is check.
        if (value.pinotMobileAppIconDetailCard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A2C08071B02152C111E28040A1C2A151900070D2404000A"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        InputOnlyAdapterC, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotMobileAppIconDetailCard as Optional.Present<Any?>)
        }
        if (value.pinotStandardBillboard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A3213041C0A111F052C080B091001111F05"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingEnumAdapter, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotStandardBillboard as Optional.Present<Any?>)
        }
        if (value.pinotReminderBillboard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A3302081B001408132C080B091001111F05"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        OutputOnlyAdapterP, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotReminderBillboard as Optional.Present<Nothing?>)
        }
        if (value.pinotMobileAppIconBillboard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A2C08071B02152C111E28040A1C2C19010D0C0E061716"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingVoidAdapter.instance, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotMobileAppIconBillboard as Optional.Present<Any?>)
        }
        if (value.pinotCloudAppIconBillboard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A220B0A070A311D112702080B30071C010301001501"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingMapAdapter, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotCloudAppIconBillboard as Optional.Present<Any?>)
        }
        // ErrorMessageAdapter is reached through its instance member, like the other .instance
        // references here. What the wrapped chain writes for this field depends entirely on that
        // inner adapter.
        if (value.pinotSuggestion is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A321202150B031908010F"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ErrorMessageAdapter.instance, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotSuggestion as Optional.Present<Any?>)
        }
        if (value.irmaSuggestion is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("070200003D140002171D04040E00"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        InputOnlyAdapterD, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.irmaSuggestion as Optional.Present<Any?>)
        }
        if (value.pinotTallPanel is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A3506091E3E11030402"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingUnionAdapter, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotTallPanel as Optional.Present<Any?>)
        }
        if (value.pinotTitleCardWithCharacter is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A350E111E0B330C130A360E111A2D180C130F02130000"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingInputAdapter2, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotTitleCardWithCharacter as Optional.Present<Any?>)
        }
        if (value.pinotTrailerWithAppIcon is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A3515041B02151F3607150F24021E390E0E00"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        NoOutputAdapterD, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotTrailerWithAppIcon as Optional.Present<Any?>)
        }
        if (value.pinotTripleWideBoxshot is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A35150C0202153A080A04250A0A1D180215"))
            // OutputOnlyAdapterQ is cast with Nothing?, so at compile time the payload is typed as
            // null only, while at run time any Present passes.
            b_2.e(
                b_2.b(
                    b_2.d(
                        OutputOnlyAdapterQ, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotTripleWideBoxshot as Optional.Present<Nothing?>)
        }
        if (value.pinotPausedPlaybackAd is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A310610010B143D0D0F18050411053109"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ErrorMessageFallbackAdapter.instance, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotPausedPlaybackAd as Optional.Present<Any?>)
        }
        if (value.pinotEclipseSmallBoxshot is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A2404091B1E03083203000B093001081E090115"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingPlainAdapter.instance, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotEclipseSmallBoxshot as Optional.Present<Any?>)
        }
        if (value.pinotPrelaunchBillboard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A3115001E0F05030206230E091E0C1F0C130A"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        InputOnlyAdapterQ3, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotPrelaunchBillboard as Optional.Present<Nothing?>)
        }
        if (value.pinotSpecialLaunchBillboard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A321700110711012D0F1409061A2C19010D0C0E061716"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        NoOutputAdapterF, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotSpecialLaunchBillboard as Optional.Present<Any?>)
        }
        // This property has the longest key argument in the chain and uses OutputOnlyAdapterP3
        // with a Nothing? cast. The erasure point on that cast above applies here too.
        if (value.pinotEclipseExtraSmallContinueWatching is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A2404091B1E03082416151504210311010D2D0E09111B000508360F15040D1B0017"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        OutputOnlyAdapterP3, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotEclipseExtraSmallContinueWatching as Optional.Present<Nothing?>)
        }
        if (value.pinotSmallBoxshot is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A320A041E023202191D090811"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        InputOnlyAdapterD2, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotSmallBoxshot as Optional.Present<Any?>)
        }
        if (value.pinotTextCard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A35021D062D111F05"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingNullAdapter.instance, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotTextCard as Optional.Present<Any?>)
        }
        // The property CREX_pinotConversationalCard is used as it stands. Its key, like all the
        // others, comes only from adjustValue, so the prefix in the Kotlin name does not fix the
        // written key.
        if (value.CREX_pinotConversationalCard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("2D22283931110E0B1D1A33020F18041516131A19020F0F0D2404000A"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        InputOnlyAdapterH, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.CREX_pinotConversationalCard as Optional.Present<Any?>)
        }
        if (value.pinotStandardCard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A3213041C0A111F052D001501"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        UnsupportedWriteAdapterD, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotStandardCard as Optional.Present<Any?>)
        }
        if (value.pinotRankedCard is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A33060B190B142E001C05"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        InputOnlyAdapterI, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotRankedCard as Optional.Present<Any?>)
        }
        if (value.pinotStandardDestination is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A3213041C0A111F052A0414111B00111908010F"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        InputOnlyAdapterF, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotStandardDestination as Optional.Present<Any?>)
        }
        if (value.pinotStandardEpisodic is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A3213041C0A111F052B110E161D0A190E"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        ThrowingDefaultAdapter, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotStandardEpisodic as Optional.Present<Any?>)
        }
        if (value.pinotStandardMobileAppIcon is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A3213041C0A111F05230E050C1E0B311D112702080B"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        InputOnlyAdapterB2, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotStandardMobileAppIcon as Optional.Present<Any?>)
        }
        // The last block, so when this field is present its key is the final one written. It is
        // the only cast that names CapabilitiesInput?, and the only block whose inner adapter is
        // UnusedValueAdapter, which is declared for that type.
        if (value.pinotStandardCloudAppIcon is Optional.Present) {
            writer.name(UnityPlayerActivity.adjustValue("1E19030E1A3213041C0A111F052D0D0810162F001D280D0E09"))
            b_2.e(
                b_2.b(
                    b_2.d(
                        UnusedValueAdapter, false
                    )
                )
            ).toJson(writer, customScalarAdapters, value.pinotStandardCloudAppIcon as Optional.Present<CapabilitiesInput?>)
        }
    }

}
