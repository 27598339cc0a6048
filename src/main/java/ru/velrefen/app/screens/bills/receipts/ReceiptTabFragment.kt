/*
 * Shows the receipts screen as a tab strip over a ViewPager2, but builds the pages only after the
 * view model reports whether any receipts were loaded. The fragment arguments carry the
 * configuration item and the payment type string into ReceiptTabViewModel.init, which starts the
 * load. The Boolean later posted to initPagerAdapter drives initViewPager. That method builds
 * ReceiptTabPagerAdapter from the values the view model stored and links tab titles through
 * TabLayoutMediator.
 */
package ru.velrefen.app.screens.bills.receipts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen.databinding.ActivityReceiptTabBinding
import ru.velrefen.domain.models.ConfigurationItem

@AndroidEntryPoint
class ReceiptTabFragment: Hilt_ReceiptTabFragment() {
    /**
     * Argument keys read in initViews; either value may be missing, and the view model supplies a
     * default payment type when it is.
     */
    companion object {
        const val PAYMENT_TYPE = "paymentType"
        const val ARG_CONFIGURATION_ITEM = "ReceiptsActivity.ARG_CONFIGURATION_ITEM"
    }

    private lateinit var binding: ActivityReceiptTabBinding
    override val viewModel: ReceiptTabViewModel by viewModels()

    private lateinit var adapter: ReceiptTabPagerAdapter

    override fun getTitle(): String {
        return getString(R.string.summary_screen_receipts)
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ActivityReceiptTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreateViewCustom(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?, view: View?) {

    }

    override fun initViews() {
        // Both casts are nullable, so a missing argument becomes null here instead of failing; a
        // null configuration only fails later, when initViewPager asks the view model for it.
        val configuration = requireArguments().get(ARG_CONFIGURATION_ITEM) as ConfigurationItem?
        val paymentType = requireArguments().get(PAYMENT_TYPE) as String?
        viewModel.init(configuration, paymentType)

        binding.tabLayout.visibility = View.VISIBLE
        
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switches pages without smooth scrolling, so picking the second tab jumps
                // straight to it.
                binding.viewPager.setCurrentItem(tab.position, false)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun clearStackBeforeOpen(): Boolean = false

    override fun subscribeToViewModel() {
        // Every emission builds a fresh adapter and mediator; true adds the detailing tab, false
        // leaves only the receipts page.
        viewModel.initPagerAdapter.observe(viewLifecycleOwner) {
            initViewPager(it)
        }
    }

    private fun initViewPager(showDetailing: Boolean) {
        val paymentType = viewModel.getPaymentType()
        val currentConfigurationItem = viewModel.getCurrentConfigurationItem()
        adapter = ReceiptTabPagerAdapter(
            this@ReceiptTabFragment,
            showDetailing,
            paymentType,
            currentConfigurationItem
        )
        binding.viewPager.adapter = adapter

        // attach() requires the ViewPager2 to already have an adapter, which is why it follows the
        // assignment above; each title comes from the adapter's own tab list.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
    }

}
