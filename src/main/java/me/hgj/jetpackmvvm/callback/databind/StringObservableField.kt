package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/**
 * An ObservableField of String that never reads null.
 */
class StringObservableField(value: String = "") : ObservableField<String>(value) {

    /**
     * The !! throws NullPointerException if null was ever set.
     */
    override fun get(): String = super.get()!!
}
