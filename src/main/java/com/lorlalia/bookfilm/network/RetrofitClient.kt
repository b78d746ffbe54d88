package com.lorlalia.bookfilm.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * Retrofit requires the base URL to end with a slash.
     */
    val BASE_URL = "https://api.example:8881/"

    /**
     * The client is built on first access and then shared. The coroutine factory enables Deferred
     * returns.
     */
    val reqApi: RequestService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(RequestService::class.java)
    }
}
