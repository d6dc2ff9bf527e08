/*
 * Contract for card views that refresh their shown state on updateUI.
 */
package com.wl.earbuds_one.weight.card

interface Card {
    fun updateUI()
}
