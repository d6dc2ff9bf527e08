/*
 * Pairs a success flag with optional data of type B, which defaults to null.
 */
package com.wl.earbuds_one.data.state

data class ResponseUiState<B>(
    val isSuccess: Boolean,
    val data: B? = null
)
