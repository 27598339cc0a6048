/*
 * Holds one app-wide OkHttp disk cache in the app cache directory; callers can read it, replace it
 * with another cache or null, or empty it.
 */
package ru.velrefen.app.retrofit

import java.io.IOException

import okhttp3.Cache

import ru.velrefen.App

object RetrofitCacheManager {

    /**
     * 10 × 1024 × 1024 × 10 = 104,857,600 bytes, that is 100 MiB.
     */
    private const val cacheSize = 10 * 1024 * 1024 * 10L
    private var cache: Cache? = Cache(App.context.cacheDir, cacheSize)

    fun getCache(): Cache? {
        return cache
    }

    fun setCache(cache: Cache?) {
        this.cache = cache
    }


    fun clearCache() {
        try {
            cache?.evictAll()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


}
