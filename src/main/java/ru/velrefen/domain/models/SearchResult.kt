/*
 * Search hit. The second constructor only reorders its arguments to (data, id, text).
 */
package ru.velrefen.domain.models

data class SearchResult(var id: Long, var text: String? = null, var data: Any? = null) {
    constructor(data: Any?, id: Long, text: String?) : this(id, text, data)
}
