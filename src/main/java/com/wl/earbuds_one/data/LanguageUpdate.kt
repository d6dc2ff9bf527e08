package com.wl.earbuds_one.data

/**
 * Posted when the user picks another app language; [type] is the stored language type.
 */
data class LanguageUpdate(val type: String)
