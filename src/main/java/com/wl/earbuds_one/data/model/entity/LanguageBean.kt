/*
 * Holds two strings for one language entry: its type and local.
 */
package com.wl.earbuds_one.data.model.entity

data class LanguageBean(
    val type:String,
    val local:String
)
