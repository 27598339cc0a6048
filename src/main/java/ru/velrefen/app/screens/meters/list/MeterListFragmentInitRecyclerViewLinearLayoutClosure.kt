/*
 * Linear layout manager for a list that must never scroll vertically.
 */
package ru.velrefen.app.screens.meters.list

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class MeterListFragmentInitRecyclerViewLinearLayoutClosure internal constructor(context: Context) : LinearLayoutManager(context) {
    /**
     * Returning false stops the RecyclerView from scrolling vertically at all.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
