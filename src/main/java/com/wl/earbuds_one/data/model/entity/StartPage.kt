/*
 * Pairs a page name with a path; Serializable permits Java serialization.
 */
package com.wl.earbuds_one.data.model.entity

import java.io.Serializable

data class StartPage(
    val pageName:String,
    val pagePath:String
):Serializable{
}
