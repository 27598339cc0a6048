/*
 * Drives a RecyclerView list of items of type T plus at most one footer row that shows a loader,
 * an error or an empty view. Callers move it through states with loading, error, empty, refresh
 * and show, and each step pairs the state change with a notify call. In DATA there is no footer.
 * In any other state the footer is the last row, typed by state.value and filled by getItem.
 * Subclasses build the item holders and supply the diff callback.
 */
package ru.velrefen.app.screens._base.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.recycler.State.DATA
import ru.velrefen.app.screens._base.ui.recycler.State.EMPTY
import ru.velrefen.app.screens._base.ui.recycler.State.ERROR
import ru.velrefen.app.screens._base.ui.recycler.State.LOADING

abstract class BaseAdapter<VH : BaseViewHolder<*>, T : Any>(
  protected var items: MutableList<T> = mutableListOf(),
  protected val itemClick: ItemClick<T>? = null,
  private val errorRetryClick: ErrorRetryClick? = null,
  private var errorString: String? = null,
  private var noDataString: String? = null,
  private var noDataIcon: Int? = null,
  private val viewAdapterLoaderRes: Int = R.layout.view_adapter_loader,
  private val viewAdapterErrorRes: Int = R.layout.view_adapter_error,
  private val viewAdapterNoData: Int = R.layout.view_adapter_no_data
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

  /**
   * Starts as LOADING, so a new adapter shows one loader row and no items.
   */
  var state: State = State.LOADING

  fun error(errorString: String) {
    this.errorString = errorString
    showError()
  }

  fun empty() = showEmpty()

  fun loading() = showLoading()

  fun refresh() = showRefresh()

  fun show(items: List<T>?) = showData(items)

  abstract fun getDiffUtils(
    oldItems: List<T>,
    newItems: List<T>
  ): DiffUtilCallback<T>

  /**
   * True if the incoming list is longer than the held one or is empty: 20 held and 40 incoming
   * gives true, while 20 and 20 gives false.
   */
  fun isNeedEnableLoadMore(items: List<T>): Boolean {
    return this.items.size < items.size || items.isEmpty()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
    val inflater = LayoutInflater.from(parent.context)
    return when {
      viewType == LOADING.value -> {
        val view = inflater.inflate(viewAdapterLoaderRes, parent, false)
        LoadingViewHolder(view)
      }
      viewType == ERROR.value -> {
        val view = inflater.inflate(viewAdapterErrorRes, parent, false)
        ErrorViewHolder(view, errorRetryClick)
      }
      viewType == EMPTY.value -> {
        val view = inflater.inflate(viewAdapterNoData, parent, false)
        EmptyViewHolder(view)
      }
      else -> getItemViewHolder(parent, viewType)
    }
  }

  abstract fun getItemViewHolder(parent: ViewGroup, viewType: Int): VH

  override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
    val itemViewType = getItemViewType(position)
    when {
      // A null error string is bound as empty text.
      itemViewType == ERROR.value -> (holder as ErrorViewHolder).bind((getItem(position) as String?).orEmpty())
      itemViewType == EMPTY.value -> (holder as EmptyViewHolder).bind(getItem(position) as EmptyItem)
      itemViewType == LOADING.value -> (holder as LoadingViewHolder).bind()
      else -> (holder as BaseViewHolder<T>).bind(getItem(position) as T)
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (position == itemCount - 1 && state != DATA) {
      state.value
    } else {
      DATA.value
    }
  }

  override fun getItemCount(): Int {
    return if (state == DATA) items.size else items.size + 1
  }

  private fun showError() {
    // Only a pending load can become an error; in DATA, EMPTY or ERROR this does nothing.
    if (state == State.LOADING) {
      state = ERROR
      notifyItemChanged(itemCount - 1)
    }
  }

  private fun showEmpty() {
    if (state == State.LOADING) {
      state = EMPTY
      notifyItemChanged(itemCount - 1)
    }
  }

  private fun showLoading() {
    // From ERROR the footer is rebound as a loader; from DATA a footer row is inserted after the
    // items; other states are left alone.
    if (state == State.ERROR) {
      state = State.LOADING
      notifyItemChanged(itemCount - 1)
    } else if (state == State.DATA) {
      state = State.LOADING
      notifyItemInserted(itemCount - 1)
    }
  }

  private fun showRefresh() {
    items.clear()
    state = State.LOADING
    notifyDataSetChanged()
  }

  private fun showData(items: List<T>?) {
    if (items == null) {
      val size = this.items.size
      this.items.clear()
      notifyItemRangeRemoved(0, size)
      // The footer becomes an error only if the state was LOADING.
      showError()
    } else if (items.isEmpty()) {
      // With no items held, only the footer changes, and only from LOADING to EMPTY.
      if (this.items.isEmpty()) {
        showEmpty()
      } else {
        // Example: 4 items and the loader leave rows 1..4 removed (rows 1..3 in DATA, which has
        // no footer row) and row 0, the former first item, rebound as the empty view.
        val size = itemCount
        this.items.clear()
        notifyItemRangeRemoved(1, size - 1)
        state = EMPTY
        notifyItemChanged(0)
      }
    } else {
      if (state != DATA) {
        // The footer row is removed before the diff, so the diff's positions cover only items.
        notifyItemRemoved(itemCount - 1)
      }
      state = DATA
      // The diff is computed before the held list is cleared because this.items itself is passed
      // as the old list. The state is already DATA, so the dispatched positions match the items.
      val result = DiffUtil.calculateDiff(getDiffUtils(this.items, items))
      this.items.clear()
      this.items.addAll(items)
      result.dispatchUpdatesTo(this)
    }
  }

  protected fun getItem(position: Int): Any? {
    return if (state == DATA) {
      items[position]
    } else if (itemCount - 1 == position) {
      when (state) {
        EMPTY -> EmptyItem(noDataString, noDataIcon)
        ERROR -> errorString
        else -> null
      }
    } else {
      items[position]
    }
  }
}
