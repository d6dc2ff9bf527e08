/*
 * Builds the fixed option lists and label arrays used for selection, pairing enum values with
 * localized strings from the resource module's R. Each generate call reads its strings through the
 * given Context and returns a new list or array. The returned list is mutable, so changes made by
 * a caller stay in that copy. Two parse functions turn a Restrict into an integer progress from 1
 * to 3 and back.
 */
package com.wl.earbuds_one.utils

import android.content.Context
import com.wl.earbuds_one.data.model.entity.CustomEqBean
import com.wl.earbuds_one.data.model.entity.EqualizerData
import com.wl.earbuds_one.data.model.entity.EqualizerPoint
import com.wl.earbuds_one.data.model.entity.LanguageBean
import com.wl.earbuds_one.data.model.entity.ModeData
import com.wl.earbuds_one.data.model.entity.PositionBean
import com.wl.earbuds_one.data.model.entity.RestrictBean
import com.wl.earbuds_one.data.model.entity.SupportDeviceBean
import com.wl.earbuds_one.data.model.entity.TimingBean
import com.wl.earbuds_one.data.model.entity.VoiceBean
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.data.model.eumn.Mode
import com.wl.earbuds_one.data.model.eumn.Operation
import com.wl.earbuds_one.data.model.eumn.Position
import com.wl.earbuds_one.data.model.eumn.Restrict
import com.wl.earbuds_one.data.model.eumn.Timing
import com.wl.earbuds_one.data.model.eumn.Voice
import com.wl.resource.R

/**
 * Fourteen entries, each pairing a LanguageUtils type with that language's own name. The order
 * written here is the list order callers receive.
 */
fun generateLanguageData(context: Context) =
    mutableListOf(
        LanguageBean(LanguageUtils.LANGUAGE_TYPE_CHINESE, context.getString(R.string.language_sc_local)),
        LanguageBean(LanguageUtils.LANGUAGE_TYPE_TW, context.getString(R.string.language_hk_local)),
        LanguageBean(LanguageUtils.LANGUAGE_TYPE_ENGLISH, context.getString(R.string.language_en_local)),
        LanguageBean(LanguageUtils.LANGUAGE_TYPE_JAPANESE, context.getString(R.string.language_ja_local)),
        LanguageBean(LanguageUtils.LANGUAGE_TYPE_KOREA, context.getString(R.string.language_kr_local)),
        LanguageBean(LanguageUtils.LANGUAGE_TYPE_FRENCH, context.getString(R.string.language_fr_local)),
        LanguageBean(LanguageUtils.LANGUAGE_TYPE_GERMAN, context.getString(R.string.language_de_local)),
        LanguageBean(LanguageUtils.LANGUAGE_TYPE_RUSSIAN, context.getString(R.string.language_ru_local)),
        LanguageBean(LanguageUtils.LANGUAGE_TYPE_SPANISH, context.getString(R.string.language_es_local)),
        LanguageBean(LanguageUtils.LANGUAGE_TYPE_ITALIAN, context.getString(R.string.language_it_local)),
        LanguageBean(LanguageUtils.LANGUAGE_TYPE_PORTUGAL, context.getString(R.string.language_pt_local)),
        LanguageBean(LanguageUtils.LANGUAGE_TYPE_POLSKI, context.getString(R.string.language_pl_local)),
        LanguageBean(LanguageUtils.LANGUAGE_TYPE_NL, context.getString(R.string.language_nl_local)),
        LanguageBean(LanguageUtils.LANGUAGE_TYPE_TR, context.getString(R.string.language_tr_local)),
    )

/**
 * The first three presets carry an EqualizerPoint with all seven values at zero. The three custom
 * slots pass null, so any reader of equalizerPoint must handle null for them.
 */
fun generateEqualizerData(context: Context) =
    mutableListOf(
        EqualizerData(
            context.getString(R.string.mode_popular), Equalizer.ROCK,
            equalizerPoint = EqualizerPoint(0, 0, 0, 0, 0, 0, 0),
            resId = R.mipmap.relax_img
        ),
        EqualizerData(
            context.getString(R.string.mode_bass),
            Equalizer.RELAX,
            equalizerPoint = EqualizerPoint(0, 0, 0, 0, 0, 0, 0),
            resId = R.mipmap.img_eq_bg_boom
        ),
        EqualizerData(
            context.getString(R.string.mode_bass_super),
            Equalizer.BOOM,
            equalizerPoint = EqualizerPoint(0, 0, 0, 0, 0, 0, 0),
            resId = R.mipmap.img_eq_bg_custom
        ),
        EqualizerData(
            context.getString(R.string.equalizer_custom),
            Equalizer.CUSTOM_1,
            equalizerPoint = null,
            resId = R.mipmap.eq_custom_3,
        ),
        EqualizerData(
            context.getString(R.string.equalizer_custom_2),
            Equalizer.CUSTOM_2,
            equalizerPoint = null,
            resId = R.mipmap.eq_custom_2,
        ),
        EqualizerData(
            context.getString(R.string.equalizer_custom_3),
            Equalizer.CUSTOM_3,
            equalizerPoint = null,
            resId = R.mipmap.eq_custom_1,
        )
    )

/**
 * Five labels, and only the first is localized. Index 0 reads timeout_selector_4, which is also
 * the label of POSITION_0 in generateWearTimeoutSelectorData, and index 4 reads "4h".
 */
fun generateWearTimeTextArray(context: Context) =
    arrayOf(
        context.getString(R.string.timeout_selector_4),
        "30min",
        "1h",
        "2h",
        "4h"
    )

/**
 * Labels run from the longest time to the shortest, with the localized shutdown_selector_3 last.
 * generateStandbySelectorData puts that same label first, so the two orders are reversed.
 */
fun generateCancelTimeTextArray(context: Context) =
    arrayOf(
        "60min",
        "30min",
        "15min",
        context.getString(R.string.shutdown_selector_3)
    )


/**
 * The three modes reuse the same string resources as the first three presets in
 * generateEqualizerData.
 */
fun generateModeData(context: Context) =
    mutableListOf(
        ModeData(context.getString(R.string.mode_popular), Mode.POPULAR_MODE),
        ModeData(context.getString(R.string.mode_bass), Mode.BASS_MODE),
        ModeData(context.getString(R.string.mode_bass_super), Mode.SUPER_BASS_MODE)
    )

fun generateTypeStringFromOperation(
    context: Context,
    operation: Operation
) = when (operation) {
    // The when names all eight Operation values and has no else, so a new constant fails to
    // compile until it is added here. Left and right gestures of the same kind return the same
    // label, so the text does not show the side.
    Operation.LEFT_SINGLE, Operation.RIGHT_SINGLE -> context.getString(R.string.gesture_single_click)
    Operation.LEFT_DOUBLE, Operation.RIGHT_DOUBLE -> context.getString(R.string.gesture_double_click)
    Operation.LEFT_TRIPLE, Operation.RIGHT_TRIPLE -> context.getString(R.string.gesture_triple_click)
    Operation.LEFT_LONG, Operation.RIGHT_LONG -> context.getString(R.string.gesture_long_press)
}

/**
 * Only two voices are offered, each pairing a localized label with its Voice value.
 */
fun generateVoiceData(context: Context) =
    mutableListOf(
        VoiceBean(context.getString(R.string.voice_chinese), Voice.CHINESE),
        VoiceBean(context.getString(R.string.voice_english), Voice.ENGLISH)
    )

/**
 * A single supported device, made of an image resource and a localized name.
 */
fun generateSupportDeviceData(context: Context) =
    mutableListOf(
        SupportDeviceBean(R.mipmap.head_set_img, context.getString(R.string.support_name_1))
    )

/**
 * Each entry stores the custom slot's value field rather than the enum itself. The labels match
 * the ones generateEqualizerData uses for CUSTOM_1 to CUSTOM_3.
 */
fun generateEqSpinnerData(context: Context) =
    mutableListOf(
        CustomEqBean(
            Equalizer.CUSTOM_1.value,
            context.getString(R.string.equalizer_custom)
        ),
        CustomEqBean(
            Equalizer.CUSTOM_2.value,
            context.getString(R.string.equalizer_custom_2)
        ),
        CustomEqBean(
            Equalizer.CUSTOM_3.value,
            context.getString(R.string.equalizer_custom_3)
        )
    )

/**
 * POSITION_0 through POSITION_4 pair with timeout_selector_4 down to timeout_selector_0, so the
 * position number and the string suffix always add up to 4.
 */
fun generateWearTimeoutSelectorData(context: Context) =
    mutableListOf(
        PositionBean(Position.POSITION_0, context.getString(R.string.timeout_selector_4)),
        PositionBean(Position.POSITION_1, context.getString(R.string.timeout_selector_3)),
        PositionBean(Position.POSITION_2, context.getString(R.string.timeout_selector_2)),
        PositionBean(Position.POSITION_3, context.getString(R.string.timeout_selector_1)),
        PositionBean(Position.POSITION_4, context.getString(R.string.timeout_selector_0))
    )

/**
 * The order matches the progress values from parseRestrictToProgress, so list index plus one
 * equals that progress. For example, index 2 holds RESTRICT_92, which gives progress 3.
 */
fun generateRestrictSelectorData(context: Context) =
    mutableListOf(
        RestrictBean(Restrict.RESTRICT_80, context.getString(R.string.restrict_80)),
        RestrictBean(Restrict.RESTRICT_86, context.getString(R.string.restrict_86)),
        RestrictBean(Restrict.RESTRICT_92, context.getString(R.string.restrict_92))
    )

/**
 * TIMING_0, 15, 30 and 60 pair with shutdown_selector_3 down to shutdown_selector_0, so the index
 * and the suffix always add up to 3.
 */
fun generateStandbySelectorData(context: Context) =
    mutableListOf(
        TimingBean(Timing.TIMING_0, context.getString(R.string.shutdown_selector_3)),
        TimingBean(Timing.TIMING_15, context.getString(R.string.shutdown_selector_2)),
        TimingBean(Timing.TIMING_30, context.getString(R.string.shutdown_selector_1)),
        TimingBean(Timing.TIMING_60, context.getString(R.string.shutdown_selector_0))
    )

/**
 * This returns the volume bar's progress of 1, 2 or 3, the one parseProgressToRestrict reads back.
 * Because the when has no else, a new Restrict constant must be added here before the code
 * compiles.
 */
fun parseRestrictToProgress(restrict: Restrict): Int = when (restrict) {
    Restrict.RESTRICT_80 -> 1
    Restrict.RESTRICT_86 -> 2
    Restrict.RESTRICT_92 -> 3
}

/**
 * Only 1, 2 and 3 map to distinct values. Any other input, including 0 and negative numbers, gives
 * RESTRICT_80.
 */
fun parseProgressToRestrict(value: Int = 1): Restrict = when (value) {
    // Example: a progress of 4 falls to else and becomes RESTRICT_80. Passing that back through
    // parseRestrictToProgress gives 1, so out-of-range values do not survive the round trip.
    1 -> Restrict.RESTRICT_80
    2 -> Restrict.RESTRICT_86
    3 -> Restrict.RESTRICT_92
    else -> Restrict.RESTRICT_80
}
