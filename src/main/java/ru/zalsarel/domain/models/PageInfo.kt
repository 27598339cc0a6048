/*
 * Generic page of results with read-only counters; the SerializedName annotation maps the JSON key
 * hasMore onto isHasMore for Gson.
 */
package ru.zalsarel.domain.models

import com.google.gson.annotations.SerializedName

class PageInfo<T> {
    var total = 0
        private set
    var pageTotal = 0
        private set
    var page = 0
        private set

    @field:SerializedName("hasMore")
    var isHasMore = false
        private set
    var results: List<T>? = null
        private set
}
