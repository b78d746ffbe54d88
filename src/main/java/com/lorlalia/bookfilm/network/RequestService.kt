/*
 * Declares the app's HTTP endpoints for Retrofit. Most calls return a Deferred that the caller
 * awaits, as NetRequest does on the IO dispatcher, and their payloads arrive wrapped in BaseData.
 * Relative paths resolve against the Retrofit base URL, while the two film calls use absolute URLs
 * that override it. Calls that need a signed-in user take the token as the Authorization header.
 */
package com.lorlalia.bookfilm.network

import com.lorlalia.bookfilm.bean.FilmDetail
import com.lorlalia.bookfilm.bean.FilmResponse
import com.lorlalia.bookfilm.loginbean.ModifyName
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RequestService {

    /**
     * The String body passes through the Gson converter, so it is sent as a JSON string literal;
     * data comes back as a String that NetRequest decodes.
     */
    @POST("init/getChannelConfig")
    fun getChannelConfig(@Body data: String): Deferred<BaseData<String>>

    @POST("book/getBookByIsbn")
    fun getBookByIsbn(@Body data: String): Deferred<BaseData<String>>

    @POST("book/searchBook")
    fun searchBook(@Body data: String): Deferred<BaseData<List<String>>>


    /**
     * There is no body: the keyword goes in the query string even though this is a POST.
     */
    @POST("https://films.example/api/searchFilm")
    fun searchFilm(@Query("keyWord") keyword: String): Deferred<FilmResponse>


    @POST("https://films.example/api/getFilmDetail")
    fun getFilmDetail(@Query("filmId") filmId: String): Deferred<FilmDetail>

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody

    /**
     * The token is sent verbatim as the header value, so any scheme prefix must already be part of
     * the string.
     */
    @POST("code/checkLicenseCode")
    fun checkLicenseCode(@Header("Authorization") token:String,@Body data: String): Deferred<BaseData<String>>

    @POST("userinfo/cancelUser")
    fun cancelUser(@Header("Authorization") token:String): Deferred<BaseData<String>>

    @POST("login/loginWithWeChat")
    fun loginByWxCode(@Body data: String): Deferred<BaseData<String>>

    @POST("login/loginWithPassword")
    fun loginWithPassword(@Body data: String): Deferred<BaseData<String>>

    @POST("login/loginWithToken")
    fun loginWithToken(@Body data: String): Deferred<BaseData<String>>

    @POST("login/logout")
    fun logout(@Header("Authorization") token:String): Deferred<BaseData<String>>

    @POST("userinfo/modifyName")
    fun modifyName(@Header("Authorization") token: String,@Body data: ModifyName): Deferred<BaseData<String>>

    @POST("doPay/getPageConfig")
    fun getPayPageConfig(@Header("Authorization") token:String,@Body data: String): Deferred<BaseData<String>>

    @POST("doPay/weChatOrder")
    fun weChatPayOrder(@Header("Authorization") token:String,@Body data: String): Deferred<BaseData<String>>

    @POST("doPay/alipayOrder")
    fun alipayOrder(@Header("Authorization") token:String,@Body data: String): Deferred<BaseData<String>>

    /**
     * This is a GET, so the orderId travels only in the query string.
     */
    @GET("doPay/checkOrderAndMember")
    fun checkOrderAndMember(@Header("Authorization") token:String, @Query("orderId") orderId: String): Deferred<BaseData<String>>
}
