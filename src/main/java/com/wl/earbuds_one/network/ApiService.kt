/*
 * Declares the Retrofit endpoints as suspend GET calls resolved against the base URL. Each returns
 * the ApiResponse envelope, whose isSucces checks for code 200. Query parameters are appended to
 * the path, so getProtocol(2) requests agree/content?type=2.
 */
package com.wl.earbuds_one.network

import com.wl.earbuds_one.data.model.entity.AppVersionResponse
import com.wl.earbuds_one.data.model.entity.ContentResponse
import com.wl.earbuds_one.data.model.entity.EarbudsVersionBean
import com.wl.earbuds_one.data.model.entity.StartPage
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {

    @GET("app/startPage")
    suspend fun startPage(): ApiResponse<StartPage>

    @GET("agree/content")
    suspend fun getProtocol(@Query("type") type: Int): ApiResponse<ContentResponse>

    @GET("iot/version")
    suspend fun getEarbudsVersion(@Query("productId") productId: String): ApiResponse<EarbudsVersionBean>

    @GET("app/version")
    suspend fun getAppVersion(): ApiResponse<AppVersionResponse>
}
