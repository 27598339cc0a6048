/*
 * Shows a paged list of turnover statements for one configuration item and opens a payment bottom
 * sheet when the view model asks for it. setInfo must run before the fragment is shown, because
 * initViews reads the configuration item and payment type back from the arguments and hands them
 * to viewModel.init. Paging is driven by one end-scroll listener. It is attached only after a list
 * arrives that the adapter says can grow, and it is detached while a page load or refresh is
 * running, so continued scrolling cannot start overlapping loads. Tapping a row sends that row's
 * end balance to the view model as a debt payment.
 */
package ru.velrefen.app.screens.bills.detailing

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.recycler.EndScrollListener
import ru.velrefen.app.screens._base.ui.recycler.ItemClick
import ru.velrefen.app.screens.payment.bottom.PaymentBottomFragment
import ru.velrefen.databinding.FragmentDetailingBinding
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.TurnoverStatement
import ru.velrefen.helpers.AnalyticsHelper

@AndroidEntryPoint
class DetailingFragment: Hilt_DetailingFragment() {

    /**
     * Existing arguments are reused rather than replaced, so other keys already set survive; the
     * two keys must match the ones initViews reads.
     */
    fun setInfo(configurationItem: ConfigurationItem, paymentType: String) {
        (this.arguments ?: Bundle()).apply {
            putParcelable("ReceiptsActivity.ARG_CONFIGURATION_ITEM", configurationItem)
            putString("ARG_PAYMENT_TYPE", paymentType)
            this@DetailingFragment.arguments = this
        }
    }

    override val viewModel: DetailingViewModel by viewModels()
    private lateinit var binding: FragmentDetailingBinding
    private lateinit var adapter: DetailingAdapter
    private lateinit var scrollListener: EndScrollListener

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentDetailingBinding.inflate(inflater)
        return binding.root
    }

    override fun clearStackBeforeOpen() = false

    override fun initViews() {
        val bundle = requireArguments()
        // API 33 and later use the typed getParcelable; older versions use the untyped call with a
        // safe cast. Either way a missing or mismatched value becomes null and is passed to init
        // as is.
        val configurationItem =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                bundle.getParcelable(
                    "ReceiptsActivity.ARG_CONFIGURATION_ITEM",
                    ConfigurationItem::class.java
                )
            else
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>("ReceiptsActivity.ARG_CONFIGURATION_ITEM") as? ConfigurationItem

        viewModel.init(configurationItem, requireArguments().getString("ARG_PAYMENT_TYPE"))
        initRecyclerView()
    }

    override fun subscribeToViewModel() {
        viewModel.getShowOperationList().observe(this) { showOperationHistory(it) }
        viewModel.onSinglePaymentDetails.observe(this) { onSinglePaymentScreen(it) }
    }

    private fun initRecyclerView() {
        // The spinner is cleared at once, and the listener is detached so no load-more fires
        // during the reload; showOperationHistory reattaches it when the new list allows more.
        binding.swipeRefreshDetailing.setOnRefreshListener {
            binding.swipeRefreshDetailing.isRefreshing = false
            binding.recyclerView.removeOnScrollListener(scrollListener)
            viewModel.refreshOperationHistory()
            adapter.refresh()
        }
        adapter = DetailingAdapter(requireContext(), viewModel.getPaymentTypeRes(), object :
            ItemClick<TurnoverStatement> {
            override fun onItemClick(item: TurnoverStatement) {
                viewModel.onPayDebt(item.balanceEnd)
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // The cast holds because a LinearLayoutManager was assigned a few lines above.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val loadMore = Runnable {
            // The listener is removed before loading starts, so further scroll events cannot queue
            // extra loads until the next page arrives.
            if (viewModel.canLoadMore()) {
                binding.recyclerView.removeOnScrollListener(scrollListener)
                adapter.loading()
                viewModel.loadMore()
            }
        }
        scrollListener = EndScrollListener(layoutManager, loadMore)
    }

    private fun showOperationHistory(list: List<Any>) {
        // This is computed before show, so it is judged against the adapter's state before the new
        // list replaces it.
        val needEnableLoadMore = adapter.isNeedEnableLoadMore(list)
        adapter.show(list)
        if (needEnableLoadMore) {
            binding.recyclerView.addOnScrollListener(scrollListener)
        }
    }

    private fun onSinglePaymentScreen(configurationItem: ConfigurationItem) {
        val paymentInfo = viewModel.getPaymentInfo()
        AnalyticsHelper.sendEvent(
            "Меню 'Финансы'-'Адреса'", "fin_addresses_by_ci: Нажата кнопка 'Оплатить'",
            App.context.getString(paymentInfo.serviceType.descriptionResId)
        )
        val autoPayment = viewModel.getAutoPayment()
        val paymentBottomFragment = PaymentBottomFragment().apply {
            setPaymentBaseInfo(paymentInfo)
            setAutoPayment(autoPayment)
            setConfigurationItem(configurationItem)
            setPaymentTerminalCommission(null)
            setArgCommon(false)
        }

        // commitNow runs the transaction synchronously, so the bottom fragment's views are already
        // in the tree when drag_panel and scroll are looked up below.
        val ft = childFragmentManager.beginTransaction()
        ft.replace(R.id.sliding_parent, paymentBottomFragment, "PAYMENT_BOTTOM_TAG")
        ft.commitNow()

        // The panel is enabled and wired to its drag handle and scrollable child before it is
        // expanded.
        binding.slidingLayout.isEnabled = true
        binding.slidingLayout.setDragView(requireView().findViewById<View>(R.id.drag_panel))
        binding.slidingLayout.setScrollableView(
            requireView().findViewById<View>(R.id.scroll))
        binding.slidingLayout.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
    }

    override fun onCreateViewCustom(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        view: View?
    ) {
    }
}
