package ru.velrefen.app.screens._base.ui.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls loadMore once each time the last visible row comes within visibleThreshold of the end,
 * then waits for the item count to change.
 */
class EndScrollListener(
  private val layoutManager: RecyclerView.LayoutManager,
  private val loadMore: Runnable
) : RecyclerView.OnScrollListener() {

  // The minimum amount of items to have below your current scroll position
  // before loading more.
  private val visibleThreshold = 5
  // The total number of items in the dataset after the last load
  private var previousTotalItemCount = 0
  // True if we are still waiting for the last set of data to load.
  private var loading = true

  /**
   * Staggered grids report one last position per span; the largest is used. An empty array gives
   * 0.
   */
  private fun getLastVisibleItem(lastVisibleItemPosition: IntArray): Int {
    var maxItem = 0
    for (i in lastVisibleItemPosition.indices) {
      if (i == 0) {
        maxItem = lastVisibleItemPosition[i]
      } else if (lastVisibleItemPosition[i] > maxItem) {
        maxItem = lastVisibleItemPosition[i]
      }
    }
    return maxItem
  }

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    val totalItemCount = layoutManager.itemCount
    val lastVisibleItem = when (layoutManager) {
      is StaggeredGridLayoutManager -> {
        // Passing null lets the layout manager allocate the array of span positions.
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPositions(null)!!
        getLastVisibleItem(lastVisibleItemPosition)
      }
      is GridLayoutManager -> layoutManager.findLastVisibleItemPosition()
      is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
      else -> 0
    }

    // If it's because of a new data request, this means that the dataset has been reset or cleared.
    if (totalItemCount < previousTotalItemCount) {
      this.previousTotalItemCount = totalItemCount
    }

    // If it’s still loading, we check to see if the dataset count has changed, if so we
    // conclude it has finished loading and update the total item count.
    if (loading && totalItemCount >= previousTotalItemCount) {
      loading = false
      previousTotalItemCount = totalItemCount
    }

    // If it isn’t currently loading, we check to see if we have breached
    // the visibleThreshold and need to reload more data.
    // If we do need to reload some more data, we execute onLoadMore to fetch the data.
    if (!loading && (lastVisibleItem + visibleThreshold) > totalItemCount) {
      onLoadMore()
      loading = true
    }
  }

  private fun onLoadMore() {
    loadMore.run()
  }
}
