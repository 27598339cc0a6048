/*
 * Shows the meters of one configuration item in a fixed, non-scrolling list: tapping a meter asks
 * the view model to rename it, and the address button opens a dialog for picking another item.
 * getInstance stores the starting item in the arguments, and initViews reads it back and passes it
 * to viewModel.init. The view model's LiveData then drive the list, the address label and the
 * dialog. The dialog's answer comes back through onOkDialogClicked. showMeterList uses the
 * lateinit adapter, so it must not run before initRecyclerView has created it.
 */
package ru.velrefen.app.screens.meters.changename

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen.app.screens._base.AppFragment
import ru.velrefen.app.screens._base.ui.recycler.ItemClick
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.app.screens.meters.list.AddressSelectingDialog
import ru.velrefen.databinding.FragmentMeterChangeNameBinding
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.meters.Meter

@AndroidEntryPoint
class MeterChangeNameFragment : AppFragment(),
    AddressSelectingDialog.OkDialogClickListener {

    companion object {
        /**
         * The item is stored under CURRENT_CONFIGURATION_ITEM, and initViews reads it back with
         * the same key.
         */
        fun getInstance(configurationItem: ConfigurationItem): MeterChangeNameFragment =
            MeterChangeNameFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CURRENT_CONFIGURATION_ITEM, configurationItem)
                }
            }

        const val CURRENT_CONFIGURATION_ITEM = "CURRENT_CONFIGURATION_ITEM"
    }

    override val viewModel: MeterChangeNameViewModel by viewModels()
    private lateinit var binding: FragmentMeterChangeNameBinding

    private lateinit var adapter: MeterChangeNameAdapter

    override fun clearStackBeforeOpen(): Boolean = false

    override fun onCreateViewCustom(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        view: View?
    ) = Unit

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMeterChangeNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        binding.buttonBack.setOnClickListener { (requireActivity() as MainActivity).onBackPressed() }
        initRecyclerView()
        // On API 33 and later the typed getParcelable is used. Older versions use the deprecated
        // untyped call with a safe cast, so a missing value or one of another type becomes null.
        // That null is passed to viewModel.init unchanged.
        val configurationItem: ConfigurationItem? = if (Build.VERSION.SDK_INT >= 33)
            requireArguments().getParcelable(
                CURRENT_CONFIGURATION_ITEM,
                ConfigurationItem::class.java
            )
        else
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>(CURRENT_CONFIGURATION_ITEM) as? ConfigurationItem
        viewModel.init(configurationItem)
        binding.buttonAddressSelecting.setOnClickListener {
            viewModel.showConfigurationItemList()
        }
    }

    override fun subscribeToViewModel() {
        // The observers use viewLifecycleOwner, so updates stop when the view is destroyed and
        // resume with a new view.
        viewModel.showMeterHistory.observe(viewLifecycleOwner, this::showMeterList)
        viewModel.showCurrentConfigurationItem.observe(
            viewLifecycleOwner,
            this::showCurrantConfigurationItem
        )
        viewModel.showConfigurationItemList.observe(
            viewLifecycleOwner,
            this::showConfigurationItemList
        )
    }

    private fun initRecyclerView() {
        adapter = MeterChangeNameAdapter(
            requireContext(),
            getString(R.string.counter_screen_empty_meter_list),
            object : ItemClick<Meter> {
                override fun onItemClick(item: Meter) {
                    viewModel.changeMeterName(item)
                }
            }
        )
        // Vertical scrolling is turned off, so the RecyclerView never scrolls its rows by itself.
        binding.recyclerViewMeterName.layoutManager =
            object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
        binding.recyclerViewMeterName.adapter = adapter
    }

    private fun showMeterList(list: List<Meter>) {
        adapter.show(list)
    }

    private fun showCurrantConfigurationItem(configurationItem: ConfigurationItem) {
        binding.textAddressSelected.text = configurationItem.name
        // The button only changes when it is GONE, so it appears once a current item is known. If
        // it is INVISIBLE, it stays that way.
        if (binding.buttonAddressSelecting.visibility == View.GONE) {
            binding.buttonAddressSelecting.visibility = View.VISIBLE
        }
    }

    private fun showConfigurationItemList(list: List<ConfigurationItem>) {
        // The 12 is the request code the dialog hands back to onOkDialogClicked, which ignores it.
        // The current item is passed so the dialog knows the present selection.
        AddressSelectingDialog.open(this, list, viewModel.getCurrentConfigurationItem(), 12)
    }

    override fun onOkDialogClicked(configurationItem: ConfigurationItem?, requestCode: Int) {
        // A null result brings no change. Otherwise the adapter is refreshed before the view model
        // is given the new item.
        if (configurationItem != null) {
            adapter.refresh()
            viewModel.updateSelectedConfigurationItem(configurationItem)
        }
    }
}
