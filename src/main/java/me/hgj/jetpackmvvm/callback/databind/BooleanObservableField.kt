package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

/**
 * An ObservableField of Boolean that never reads null.
 */
class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {

    /**
     * The !! throws NullPointerException if null was ever set.
     */
    override fun get(): Boolean = super.get()!!
}
