/*
 * Provides property delegates that keep a Boolean, Int or String of an MMKVOwner in its MMKV
 * store, keyed by the property's name. Reads decode with the given default when the key is absent,
 * and each assignment encodes straight away, so renaming a property moves it to a new key and
 * loses the stored value.
 */
package com.dylanc.mmkv

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An object whose delegated properties are stored in [kv], each under its property name.
 */
interface MMKVOwner {
    val kv: MMKV
}

fun mmkvBool(default: Boolean): ReadWriteProperty<MMKVOwner, Boolean> =
    MMKVProperty({ decodeBool(it, default) }, { key, value -> encode(key, value) })

fun mmkvInt(default: Int): ReadWriteProperty<MMKVOwner, Int> =
    MMKVProperty({ decodeInt(it, default) }, { key, value -> encode(key, value) })

/**
 * decodeString may return null, so the default is applied a second time to keep the property
 * non-null.
 */
fun mmkvString(default: String): ReadWriteProperty<MMKVOwner, String> =
    MMKVProperty({ decodeString(it, default) ?: default }, { key, value -> encode(key, value) })

private class MMKVProperty<V>(
    private val decode: MMKV.(String) -> V,
    private val encode: MMKV.(String, V) -> Unit
) : ReadWriteProperty<MMKVOwner, V> {

    // The key is the bare property name, so two owners sharing one MMKV instance also share
    // same-named values.
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V =
        thisRef.kv.decode(property.name)

    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) {
        thisRef.kv.encode(property.name, value)
    }
}
