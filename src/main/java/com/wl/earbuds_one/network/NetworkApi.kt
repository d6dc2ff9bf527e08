package com.wl.earbuds_one.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The API server's base URL; the service is rebuilt on first use after it changes.
 */
var apiBaseUrl: String = "https://api.example.invalid/"
    set(value) {
        field = value
        // Dropping the cached service makes the next apiService read build a client for the new
        // URL.
        service = null
    }

private var service: ApiService? = null

val apiService: ApiService
    /**
     * Synchronized so that two simultaneous first reads cannot build two separate services.
     */
    @Synchronized get() = service ?: Retrofit.Builder()
        .baseUrl(apiBaseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
        .also { service = it }
