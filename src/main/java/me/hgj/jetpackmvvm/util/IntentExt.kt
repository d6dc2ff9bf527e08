package me.hgj.jetpackmvvm.util

import android.content.Intent

/**
 * The extra under [key], or [defaultValue] when the intent or the extra is missing.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <O> Intent?.get(key: String, defaultValue: O? = null): O? =
    this?.extras?.get(key) as O? ?: defaultValue
