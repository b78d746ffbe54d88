package com.lorlalia.bookfilm.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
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
            // With -Dbookfilm.server=http://127.0.0.1:PORT (the stubs/server stand-in) every request, the
            // absolute film URLs too, goes to that origin with its path and query kept; unset, nothing changes.
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                val origin = System.getProperty("bookfilm.server")?.let { HttpUrl.get(it) }
                val request = chain.request()
                chain.proceed(if (origin == null) request else request.newBuilder().url(request.url().newBuilder()
                    .scheme(origin.scheme()).host(origin.host()).port(origin.port()).build()).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(RequestService::class.java)
    }
}
