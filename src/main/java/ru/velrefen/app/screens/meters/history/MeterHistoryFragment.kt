/*
 * Shows the reading history of one meter, which is passed in as a MeterInfo parcelable through
 * getInstance. initViews reads the argument back, hands it to MeterHistoryViewModel, fills the
 * header and sets up the list. The view model then pushes item batches through showMeterHistory.
 * Paging works by toggling one EndScrollListener: it detaches itself and asks for more, and
 * showMeterHistory attaches it again only when the adapter says more can come. Swipe-to-refresh
 * also detaches it and resets both the view model and the adapter.
 */
package ru.velrefen.app.screens.meters.history

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import ru.velrefen.app.screens._base.AppFragment
import ru.velrefen.app.screens._base.ui.recycler.EndScrollListener
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.databinding.FragmentMeterHistoryBinding
import ru.velrefen.domain.models.meters.MeterInfo

@AndroidEntryPoint
class MeterHistoryFragment : AppFragment() {
    companion object {

        const val METER = "METER"

        /**
         * The meter is stored under METER, the same key initViews reads.
         */
        fun getInstance(meter: MeterInfo) = MeterHistoryFragment().apply {
            arguments = Bundle().apply {
                putParcelable(METER, meter)
            }
        }
    }

    override val viewModel: MeterHistoryViewModel by viewModels()

    private lateinit var binding: FragmentMeterHistoryBinding

    private lateinit var adapter: MeterHistoryAdapter
    private lateinit var scrollListener: EndScrollListener

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMeterHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        binding.buttonBack.setOnClickListener {
            (requireActivity() as MainActivity).onBackPressed()
        }

        val bundle = requireArguments()
        // From API 33 the typed getParcelable is used. Older versions fall back to the untyped
        // call and a safe cast, so a value of another type gives null.
        val meter = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(METER, MeterInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(METER) as? MeterInfo
        }

        // This is called before initRecyclerView, which asks the view model for the meter unit.
        // The view model gets the meter even when it is null, but the header is filled only when
        // it is not.
        viewModel.init(meter)

        if (meter != null) {
            binding.textMeterName.setText(meter.meter.meterName)
            binding.imageMeter.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    meter.meter.meterType.iconRes ?: 0
                )
            )

            binding.textMeterNumber.setText(meter.meter.numberText)
        }

        initRecyclerView()
    }

    override fun subscribeToViewModel() {
        viewModel.showMeterHistory.observe(this) { showMeterHistory(it) }
    }

    private fun initRecyclerView() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once instead of waiting for data. The listener is detached
            // so that no load-more fires while the list resets.
            binding.swipeRefreshLayout.isRefreshing = false
            binding.recyclerViewHistory.removeOnScrollListener(scrollListener)
            viewModel.refreshMeterHistory()
            adapter.refresh()
        }
        adapter = MeterHistoryAdapter(requireContext(), viewModel.getMeterUnit()!!)
        // The list does not scroll vertically by itself.
        binding.recyclerViewHistory.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.recyclerViewHistory.adapter = adapter
        // Detached while loading; showMeterHistory attaches it again when more items can be loaded
        scrollListener = EndScrollListener(
            binding.recyclerViewHistory.layoutManager as LinearLayoutManager
        ) {
            binding.recyclerViewHistory.removeOnScrollListener(scrollListener)
            viewModel.loadMore()
        }
    }

    fun showMeterHistory(items: List<Any>) {
        // This is asked before show is called, so the answer rests on the adapter's contents from
        // before this batch.
        val isNeedEnableLoadMore = adapter.isNeedEnableLoadMore(items)
        adapter.show(items)
        if (isNeedEnableLoadMore) binding.recyclerViewHistory.addOnScrollListener(scrollListener)
    }

    override fun clearStackBeforeOpen(): Boolean = false

    override fun onCreateViewCustom(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        view: View?
    ) {
    }
}
