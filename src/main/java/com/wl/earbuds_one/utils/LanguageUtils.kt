/*
 * Keeps the app's chosen language as a short code in SettingsUtils.language and turns that one
 * value into a display name, a Locale and a second short code set. Only getLocalByLanguageType
 * fills an empty setting, through initSettingsLanguage, from the first system locale.
 * getLanguageDesc and getLanguageType read the setting as it stands. If they run while it is still
 * empty, they fall to their else branches and return the English name and "cn".
 */
package com.wl.earbuds_one.utils

import android.content.Context
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.resource.R
import java.util.Locale

/**
 * 多语言工具类
 */
object LanguageUtils {

    /**
     * These values are what gets stored in SettingsUtils.language and what every when below
     * matches against.
     */
    const val LANGUAGE_TYPE_CHINESE = "zh"
    /**
     * initSettingsLanguage never writes this value, because Hong Kong locales are stored as
     * LANGUAGE_TYPE_TW. If it is stored, getLocalByLanguageType has no branch for it and returns
     * the "zh" Locale.
     */
    const val LANGUAGE_TYPE_HK = "zh-HK"
    const val LANGUAGE_TYPE_TW = "zh-TW"
    const val LANGUAGE_TYPE_ENGLISH = "en"
    const val LANGUAGE_TYPE_GERMAN = "de"
    const val LANGUAGE_TYPE_TR = "tr"
    const val LANGUAGE_TYPE_RUSSIAN = "ru"
    const val LANGUAGE_TYPE_KOREA = "ko"
    const val LANGUAGE_TYPE_FRENCH = "fr"
    const val LANGUAGE_TYPE_JAPANESE = "ja"
    const val LANGUAGE_TYPE_ITALIAN = "it"
    const val LANGUAGE_TYPE_PORTUGAL = "pt"
    const val LANGUAGE_TYPE_SPANISH = "es"
    const val LANGUAGE_TYPE_POLSKI = "pl"
    const val LANGUAGE_TYPE_NL = "nl"

    /**
     * 获取对应的语言类型名称
     */
    fun getLanguageDesc(context: Context): String {
        // Matches the stored code exactly, so an empty or unknown value gets the English name.
        return when (SettingsUtils.language) {
            LANGUAGE_TYPE_CHINESE -> {
                context.getString(R.string.language_sc_local)
            }
            LANGUAGE_TYPE_ENGLISH -> {
                context.getString(R.string.language_en_local)
            }
            // Both traditional Chinese codes share one display string.
            LANGUAGE_TYPE_TW,LANGUAGE_TYPE_HK -> {
                context.getString(R.string.language_hk_local)
            }
            LANGUAGE_TYPE_RUSSIAN->{
                context.getString(R.string.language_ru_local)
            }
            LANGUAGE_TYPE_GERMAN->{
                context.getString(R.string.language_de_local)
            }

            LANGUAGE_TYPE_FRENCH->{
                context.getString(R.string.language_fr_local)
            }
            LANGUAGE_TYPE_TR->{
                context.getString(R.string.language_tr_local)
            }
            LANGUAGE_TYPE_JAPANESE->{
                context.getString(R.string.language_ja_local)
            }
            LANGUAGE_TYPE_ITALIAN->{
                context.getString(R.string.language_it_local)
            }

            LANGUAGE_TYPE_PORTUGAL->{
                context.getString(R.string.language_pt_local)
            }

            LANGUAGE_TYPE_SPANISH->{
                context.getString(R.string.language_es_local)
            }
            LANGUAGE_TYPE_POLSKI->{
                context.getString(R.string.language_pl_local)
            }

            LANGUAGE_TYPE_NL->{
                context.getString(R.string.language_nl_local)
            }

            LANGUAGE_TYPE_KOREA->{
                context.getString(R.string.language_kr_local)
            }
            else -> {
                context.getString(R.string.language_en_local)
            }
        }
    }

    /**
     * 初始化语言（默认显示跟随系统语言）
     */
    private fun initSettingsLanguage(context: Context) {
        // Only the first locale in the configuration list is used. language is the bare code, for
        // example "zh" for both "zh-CN" and "zh-Hant-TW".
        var language = context.resources.configuration.locales.get(0).language
        // The full tag keeps the region and script, for example "zh-Hant-HK", which the Chinese
        // branch needs to tell traditional from simplified.
        val languageTag = context.resources.configuration.locales.get(0).toLanguageTag()
        mlog(this, "languageTag: $language")

        // Any language without a branch is stored as "en". Example: "zh-Hant-HK" stores "zh-TW",
        // "zh-CN" stores "zh", and a bare "zh-Hant" tag matches no test and stores "zh".
        SettingsUtils.language = when (language) {
            Locale.CHINESE.language -> {
                if (languageTag == "zh-HK" || languageTag == "zh-TW"|| languageTag == "zh-Hant-HK"||languageTag == "zh-Hant-TW") {
                    LANGUAGE_TYPE_TW
                } else {
                    Locale.CHINESE.language
                }
            }
            Locale.ENGLISH.language -> {
                Locale.ENGLISH.language
            }
            Locale.GERMAN.language -> {
                Locale.GERMAN.language
            }
            "tr" -> {
                "tr"
            }

            "ru" -> {
                "ru"
            }
            "ko" -> {
                "ko"
            }

            Locale.FRENCH.language -> {
                Locale.FRENCH.language
            }

            "ja" -> {
                "ja"
            }
            Locale.ITALIAN.language -> {
                Locale.ITALIAN.language
            }
            // Only the language part is kept, so "pt-BR" and "pt-PT" are both stored as "pt".
            Locale("pt").language -> {
                Locale("pt").language
            }

            Locale("es").language -> {
                Locale("es").language
            }
            Locale("pl").language -> {
                Locale("pl").language
            }

            Locale("nl").language -> {
                Locale("nl").language
            }

            else -> {
                Locale.ENGLISH.language
            }


        }
    }

    /**
     * 根据存储的语言类型获取指定语言的 Locale 对象
     */
    fun getLocalByLanguageType(context: Context): Locale {
        // This is the only place the setting is filled. It writes into SettingsUtils, so later
        // calls to the other methods see the system-derived code.
        if (SettingsUtils.language.isEmpty()){
            initSettingsLanguage(context)
        }
        // Unlike getLanguageDesc, an unmatched code here gives the Chinese Locale, not English.
        return when (SettingsUtils.language) {
            LANGUAGE_TYPE_CHINESE -> {
                Locale.forLanguageTag("zh")
            }
            LANGUAGE_TYPE_ENGLISH -> {
                Locale.forLanguageTag("en")
            }
            LANGUAGE_TYPE_TW -> {
                Locale.forLanguageTag("zh-TW")
            }
            LANGUAGE_TYPE_GERMAN -> {
                Locale.forLanguageTag("de")
            }

            LANGUAGE_TYPE_TR -> {
                Locale.forLanguageTag("tr")
            }

            LANGUAGE_TYPE_RUSSIAN -> {
                Locale.forLanguageTag("ru")
            }

            LANGUAGE_TYPE_KOREA -> {
                Locale.forLanguageTag("ko")
            }

            LANGUAGE_TYPE_FRENCH -> {
                Locale.forLanguageTag("fr")
            }

            LANGUAGE_TYPE_JAPANESE -> {
                Locale.forLanguageTag("ja")
            }

            LANGUAGE_TYPE_ITALIAN -> {
                Locale.forLanguageTag("it")
            }

            LANGUAGE_TYPE_PORTUGAL -> {
                Locale.forLanguageTag("pt")
            }

            LANGUAGE_TYPE_SPANISH -> {
                Locale.forLanguageTag("es")
            }

            LANGUAGE_TYPE_POLSKI -> {
                Locale.forLanguageTag("pl")
            }

            LANGUAGE_TYPE_NL -> {
                Locale.forLanguageTag("nl")
            }

            else -> {
                Locale.forLanguageTag("zh")
            }
        }
    }

    /**
     * Returns a second code set that differs from the stored one for several languages: "zh" gives
     * "cn", "zh-TW" gives "tc", "ko" gives "kr", "ja" gives "jp", "pt" gives "pg" and "pl" gives
     * "po". "zh-HK" and empty values reach else and give "cn".
     */
    fun getLanguageType(): String {
        return when (SettingsUtils.language) {
            LANGUAGE_TYPE_CHINESE -> {
                "cn"
            }

            LANGUAGE_TYPE_TW -> {
                "tc"
            }

            LANGUAGE_TYPE_ENGLISH -> {
                "en"
            }
            LANGUAGE_TYPE_GERMAN -> {
                "de"
            }

            LANGUAGE_TYPE_TR -> {
                "tr"
            }


            LANGUAGE_TYPE_RUSSIAN -> {
                "ru"
            }

            LANGUAGE_TYPE_KOREA -> {
                "kr"
            }

            LANGUAGE_TYPE_FRENCH -> {
                "fr"
            }

          LANGUAGE_TYPE_JAPANESE -> {
                "jp"
            }

            LANGUAGE_TYPE_ITALIAN -> {
                "it"
            }

            LANGUAGE_TYPE_PORTUGAL -> {
                "pg"
            }

            LANGUAGE_TYPE_SPANISH -> {
                "es"
            }

            LANGUAGE_TYPE_POLSKI -> {
                "po"
            }

            LANGUAGE_TYPE_NL -> {
                "nl"
            }

            else -> {
                "cn"
            }


        }


    }

}
