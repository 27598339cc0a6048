package ru.velrefen.helpers

import android.content.Context
import java.io.IOException

object JsonHelper {

    /**
     * Reads an asset as UTF-8 text; null when the asset is missing or cannot be read.
     */
    fun getJsonFromAssets(context: Context, fileName: String): String? = try {
        // use closes the reader even when readText throws.
        context.assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
}
