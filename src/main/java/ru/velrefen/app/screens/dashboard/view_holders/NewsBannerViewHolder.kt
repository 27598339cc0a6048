/*
 * Shows adverts as a horizontal carousel that snaps to each item. init builds the RecyclerView
 * with a LinearSnapHelper and an AdvertDashboardAdapter. The adapter's click callback logs
 * analytics and opens AdvertDetailsActivity for the tapped advert. bind only hands a new list to
 * the adapter, which matches rows through its DiffCallback.
 */
package ru.velrefen.app.screens.dashboard.view_holders

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.viewholder.SelfInflatingViewHolder
import ru.velrefen.app.screens.adverts.details.AdvertDetailsActivity
import ru.velrefen.app.screens.dashboard.adapters.AdvertDashboardAdapter
import ru.velrefen.helpers.AnalyticsHelper
import ru.velrefen.helpers.analytics.AppEvent
import ru.velrefen.modern.data.model.Advert

class NewsBannerViewHolder(inflater: LayoutInflater, parent: ViewGroup, fragment: Fragment) :
    SelfInflatingViewHolder(R.layout.item_adverts_slider, inflater, parent) {

    private val adapter: AdvertDashboardAdapter

    init {
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.news)!!

        // LinearSnapHelper settles each scroll or fling with the nearest item centred.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)

        val layoutManager = LinearLayoutManager(
            fragment.requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )

        recyclerView.layoutManager = layoutManager

        // On each tap, both analytics calls use the advert title. The id and uuid are then placed
        // in a nested Bundle that travels in the Intent under ARG_NAVIGATION_BUNDLE.
        adapter = AdvertDashboardAdapter { item ->
            AnalyticsHelper.sendEvent(
                "Главный экран",
                "main: Переход на страничку новости",
                item.title
            )
            AnalyticsHelper.trackEvent(AppEvent.MainNews(item.title))

            val extras = Bundle().apply {
                putLong("MainActivity.ENTITY_ID_TO_OPEN_EXTRA", item.id)
                putString("MainActivity.ENTITY_UUID_TO_OPEN_EXTRA", item.uuid)
            }

            fragment.startActivity(
                Intent(fragment.requireActivity(), AdvertDetailsActivity::class.java)
                    .putExtra("ARG_NAVIGATION_BUNDLE", extras)
            )
        }

        recyclerView.adapter = adapter
    }

    /**
     * Passes the list to the adapter's submitList; the adapter is created once in init and reused
     * on every bind.
     */
    fun bind(adverts: List<Advert>) {
        adapter.submitList(adverts)
    }
}
