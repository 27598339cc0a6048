/*
 * Shows the meter screen: a row of meter-type buttons, an address bar with a picker dialog, a
 * pull-to-refresh meter list, a verification notice and a torch toggle. MeterListFragment passes
 * user actions to MeterListViewModel and draws whatever its LiveData streams emit, so the
 * ViewModel holds the state while the fragment renders it and navigates. Start-up depends on
 * order: the entity id must be in the arguments before initViews hands it to viewModel.init, and
 * initViews builds the adapter that later callbacks use. Other screens open through
 * MainActivity.showScreen with a parcelable in a Bundle, and the torch is turned off on pause and
 * when the view is destroyed.
 */
package ru.velrefen.app.screens.meters.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen.app.screens._base.PlaceholderFragment
import ru.velrefen.app.screens._base.ui.recycler.ItemClick
import ru.velrefen.app.screens._base.ui.viewholder.VerificationWidgetViewHolder
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.app.screens.qr.scanner.QrScannerActivity
import ru.velrefen.app.screens.verification.AuthUserVerificationActivity
import ru.velrefen.databinding.FragmentMetersBinding
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.MessageWithTitle
import ru.velrefen.domain.models.meters.MeterInfo
import ru.velrefen.domain.models.meters.MeterTypeListItem
import ru.velrefen.helpers.FlashlightHelper
import ru.velrefen.helpers.ScreensHelper

@AndroidEntryPoint
class MeterListFragment : Hilt_MeterListFragment(), AddressSelectingDialog.OkDialogClickListener {

    /**
     * Set in getLayoutView; any view access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMetersBinding

    /**
     * Scoped to this fragment, so the ViewModel and its state outlive view re-creation while the
     * fragment itself lives.
     */
    override val viewModel: MeterListViewModel by viewModels()

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMetersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun clearStackBeforeOpen() = true

    /**
     * Reuses the current arguments Bundle when there is one, so other arguments are kept. This
     * must run before initViews, because requireArguments throws when the fragment has no
     * arguments at all.
     */
    fun setInfo(id: Long) {
        val args = arguments ?: Bundle()
        args.putLong(ARG_ENTITY_ID, id)
        arguments = args
    }

    override fun onCreateViewCustom(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        view: View?
    ) {

    }

    /**
     * Assigned and hidden in initViews. showProfileNotVerifiedMoe shows or hides it, so that
     * method must not run before initViews.
     */
    private lateinit var verificationWidgetViewHolder: VerificationWidgetViewHolder

    private lateinit var adapter: MeterListAdapter

    /**
     * Holds every button made by createMeterTypeView. Click handlers and showCountExpectNewValue
     * walk this list, not the container's children.
     */
    private val meterTypeButtonList = mutableListOf<MeterTypeButton>()

    override fun initViews() {
        // По результату экрана ввода уточняем, вносились ли показания
        setFragmentResultListener(METER_NEW_VALUE_ENTERED) { _, bundle ->
            if (bundle.getBoolean(METER_NEW_VALUE_ENTERED)) {
                // The list is reloaded only when the input screen reports true. A missing flag
                // reads as false and changes nothing.
                viewModel.refreshMeterList()
                adapter.refresh()
            }
        }

        // getLong returns 0 when ARG_ENTITY_ID was never put, so the ViewModel then gets id 0.
        viewModel.init(requireArguments().getLong(ARG_ENTITY_ID))

        setOnConfigurationItemSelecting()

        // Builds the adapter before anything can use it. The result listener above and the
        // type-button clicks call adapter.refresh later and need it to exist.
        initRecyclerView()

        binding.buttonEditMeterList.setOnClickListener {
            viewModel.onEditMeterName()
        }

        this.verificationWidgetViewHolder = VerificationWidgetViewHolder(this.binding.verificationScreen)
        // Hidden at start; only the verification display code shows it again.
        this.verificationWidgetViewHolder.hide()
        this.verificationWidgetViewHolder.bind(object : VerificationWidgetViewHolder.VerificationWidgetListener {
            override fun onScanClicked() {
                // The scanner and manual verification activities share request code 1222, so a
                // result cannot tell which one was opened.
                startActivityForResult(
                    Intent(activity, QrScannerActivity::class.java)
                        .putExtra("QrScannerActivity.EXTRA_SOURCE", QrScannerActivity.SOURCE_AUTO_VERIFICATION),
                    1222
                )
            }

            override fun onManualClicked() {
                startActivityForResult(
                    Intent(activity, AuthUserVerificationActivity::class.java),
                    1222
                )
            }
        })
    }

    override fun subscribeToViewModel() {
        viewModel.emptyAllMeterList.observe(viewLifecycleOwner) { showMeterListEmpty(it) }
        viewModel.initMeterTypeList.observe(viewLifecycleOwner) { initMeterTypeViews(it) }
        viewModel.userVerified.observe(viewLifecycleOwner) { showProfileNotVerified(it) }
        // The !! throws NullPointerException if the ViewModel ever posts null here.
        viewModel.showSelectedConfigurationItem.observe(viewLifecycleOwner) { showSelectedConfigurationItem(it!!) }
        viewModel.showConfigurationItemList.observe(viewLifecycleOwner) { showConfigurationItemList(it) }
        viewModel.showMeterList.observe(viewLifecycleOwner) { showMeterList(it) }
        viewModel.onHistoryScreen.observe(viewLifecycleOwner) { onHistoryScreen(it) }
        viewModel.onEnterNewValueScreen.observe(viewLifecycleOwner) { onEnterNewValueScreen(it) }
        viewModel.onEditMeterNameScreen.observe(viewLifecycleOwner) { onEditMeterName(it) }
        viewModel.showCountExpectNewValue.observe(viewLifecycleOwner) { showCountExpectNewValue(it) }
        viewModel.showIconMessageWithTitle.observe(viewLifecycleOwner) { showIconMessageWithTitle(it) }
        viewModel.isFlashlightOn.observe(viewLifecycleOwner) { setFlashlightIcon(it) }
    }

    private fun initRecyclerView() {
        binding.swipeRefreshMeters.setOnRefreshListener {
            // Turns the spinner off at once instead of waiting for the reload, so the gesture
            // never leaves an indicator running.
            binding.swipeRefreshMeters.isRefreshing = false
            viewModel.refreshMeterList()
            adapter.refresh()
        }

        // The two ItemClick arguments are positional. The first opens new-value input, the second
        // opens history, and swapping them swaps the two actions.
        adapter = MeterListAdapter(
            context = requireContext(),
            noDataMessage = getString(R.string.counter_screen_empty_meter_list),
            noDataIcon = R.drawable.ic_meter_list_empty,
            object : ItemClick<MeterInfo> {
                override fun onItemClick(item: MeterInfo) {
                    viewModel.onEnterNewValueScreen(requireContext(), item)
                }
            },
            object : ItemClick<MeterInfo> {
                override fun onItemClick(item: MeterInfo) {
                    viewModel.onHistoryScreen(item)
                }
            }
        )
        binding.recyclerViewMeters.layoutManager = MeterListFragmentInitRecyclerViewLinearLayoutClosure(requireContext())
        binding.recyclerViewMeters.adapter = adapter
    }

    internal fun initMeterTypeViews(meterTypeList: List<MeterTypeListItem>) {
        // Clears the old buttons from the container so a new type list does not add a second row
        // of them.
        binding.viewsMeterType.removeAllViews()

        for (meterType in meterTypeList) {
            val meterTypeButton = createMeterTypeView(meterType)

            meterTypeButtonList.add(meterTypeButton)
            binding.viewsMeterType.addView(meterTypeButton)
        }

        // Selects the first type right after the buttons are built, so the list always opens
        // filtered. An empty meterTypeList leaves no child at index 0, getChildAt returns null
        // here and no type is selected.
        binding.viewsMeterType.getChildAt(0)?.performClick()
        // Asks for a layout pass after the children were added.
        binding.viewsMeterType.requestLayout()
        binding.horizontalViewMeterTypes.visibility = View.VISIBLE
    }

    private fun createMeterTypeView(meterType: MeterTypeListItem): MeterTypeButton {
        val meterTypeButton = MeterTypeButton(requireContext(), null, 0)
        meterTypeButton.setName(getString(meterType.name))
        // On click the list is refreshed, the ViewModel gets the new type, and then every button
        // in meterTypeButtonList that reports itself selected is cleared.
        meterTypeButton.setOnClick {
            adapter.refresh()
            viewModel.selectedNewMeterType(meterType)
            // Снимаем выделение со всех выделенных кнопок типов счетчиков
            for (button in meterTypeButtonList) {
                if (button.getSelectedButton()) {
                    button.setUnselectedButton()
                }
            }
        }
        return meterTypeButton
    }

    internal fun showCountExpectNewValue(meterTypeList: List<MeterTypeListItem>) {
        for (button in meterTypeButtonList) {
            for (meterType in meterTypeList) {
                // Buttons are matched to types by comparing their text with the localized name,
                // because a button keeps no reference to its type. For example, 3 buttons and 3
                // types give 9 comparisons, and each match sets that button's count from the
                // ViewModel.
                if (button.getText() == getString(meterType.name)) {
                    button.setCountFreePlace(
                        viewModel.getCountExpectationNewValue(meterType)
                    )
                }
            }
        }
    }

    internal fun showProfileNotVerified(verified: Boolean) {
        if ("velrefen" == "moe") {
            this.showProfileNotVerifiedMoe(verified)
        } else {
            this.showProfileNotVerifiedMain(verified)
        }
    }

    /**
     * If verified, the warning is hidden and the address bar and location views are shown. If not,
     * they are hidden and a button appears that opens the verification service info screen. The
     * cast throws ClassCastException if the host activity is not MainActivity.
     */
    private fun showProfileNotVerifiedMain(verified: Boolean) {
        if (verified) {
            binding.layoutProfileNotVerified.visibility = View.GONE
            binding.appbarAddress.visibility = View.VISIBLE
            showMeterListViews(true)
        } else {
            binding.layoutProfileNotVerified.visibility = View.VISIBLE
            binding.appbarAddress.visibility = View.GONE
            binding.buttonReturnMainAddress.visibility = View.VISIBLE
            // The listener is set again on each unverified emission and replaces the one set
            // before.
            binding.buttonReturnMainAddress.setOnClickListener {
                ScreensHelper.openSystemServiceInfoScreen(
                    getString(R.string.verification_service),
                    requireActivity() as MainActivity,
                    "SOURCE_OTHERS"
                )
            }
            showMeterListViews(false)
        }
    }

    private fun showProfileNotVerifiedMoe(verified: Boolean) {
        // The empty-screen texts are set on every call, whether or not the user is verified.
        binding.emptyScreen.setIcon(ru.velrefen.R.drawable.ic_no_verification)
        binding.emptyScreen.setTitle(getString(ru.velrefen.R.string.verification_required_empty_message))
        binding.emptyScreen.setSubtitle(getString(ru.velrefen.R.string.verification_required_extra_message))

        if (verified) {
            binding.layoutProfileNotVerified.visibility = View.GONE
            binding.emptyScreen.visibility = View.GONE
            binding.appbarAddress.visibility = View.VISIBLE
            this.verificationWidgetViewHolder.hide()

            showMeterListViews(true)
        } else {
            binding.layoutProfileNotVerified.visibility = View.GONE
            binding.emptyScreen.visibility = View.VISIBLE
            binding.appbarAddress.visibility = View.GONE
            binding.buttonReturnMainAddress.visibility = View.VISIBLE

            this.verificationWidgetViewHolder.show()
            showMeterListViews(false)
        }
    }

    private fun showMeterListViews(visible: Boolean) {
        if (visible)
            binding.viewsLocationInfo.visibility = View.VISIBLE
        else
            binding.viewsLocationInfo.visibility = View.GONE
    }

    internal fun showSelectedConfigurationItem(configurationItem: ConfigurationItem) {
        binding.textAddressSelected.text = configurationItem.name
        // Выходит кнопка выбора другого адреса, если она была скрыта
        if (binding.buttonAddressSelecting.visibility == View.GONE) {
            binding.buttonAddressSelecting.visibility = View.VISIBLE
        }
    }

    private fun setOnConfigurationItemSelecting() {
        binding.buttonAddressSelecting.setOnClickListener {
            viewModel.showConfigurationItemList()
        }

        binding.buttonFlashlight.setOnClickListener {
            viewModel.onButtonFlashlightClick()
        }
    }

    internal fun showConfigurationItemList(configurationItemList: List<ConfigurationItem>) {
        // Диалог открываем, только если есть выбранный элемент
        viewModel.getSelectedConfigurationItem()?.let { selectedItem ->
            AddressSelectingDialog.open(
                this,
                configurationItemList, selectedItem,
                12
            )
        }
    }

    internal fun showMeterList(meterList: List<MeterInfo>) {
        adapter.show(meterList)
        // Tells the adapter to rebind every row, because no details of what changed are given.
        adapter.notifyDataSetChanged()
    }

    internal fun showMeterListEmpty(empty: Boolean) {
        if (empty) {
            binding.swipeRefreshMeters.visibility = View.GONE
            binding.viewEmptyList.visibility = View.VISIBLE
        } else {
            binding.swipeRefreshMeters.visibility = View.VISIBLE
            binding.viewEmptyList.visibility = View.GONE
        }
    }

    internal fun onHistoryScreen(meterInfo: MeterInfo) {
        val fragmentArgs = Bundle()
        // The meter goes under the key "METER". The input screen below uses the same key.
        fragmentArgs.putParcelable("METER", meterInfo)

        (requireActivity() as MainActivity).showScreen(
            PlaceholderFragment.NavigationFragmentScreen.FRAGMENT_METER_HISTORY,
            fragmentArgs
        )
    }

    internal fun onEnterNewValueScreen(meterInfo: MeterInfo) {
        val fragmentArgs = Bundle()
        fragmentArgs.putParcelable("METER", meterInfo)

        (requireActivity() as MainActivity).showScreen(
            PlaceholderFragment.NavigationFragmentScreen.FRAGMENT_METER_INPUT_NEW_VALUE,
            fragmentArgs
        )
    }

    internal fun showIconMessageWithTitle(messageWithTitle: MessageWithTitle) {
        showIconMessage(
            messageWithTitle.title,
            messageWithTitle.message,
            1201
        )
    }

    override fun showBackButton() = false

    internal fun onEditMeterName(currentConfigurationItem: ConfigurationItem) {
        val fragmentArgs = Bundle()
        fragmentArgs.putParcelable(
            "CURRENT_CONFIGURATION_ITEM",
            currentConfigurationItem
        )

        (requireActivity() as MainActivity).showScreen(
            PlaceholderFragment.NavigationFragmentScreen.FRAGMENT_METER_CHANGE_NAME,
            fragmentArgs
        )
    }

    internal fun setFlashlightIcon(flashlightOn: Boolean) {

        // Picks the accent tint and on-icon, or the plain tint and off-icon, as one pair so the
        // icon and colour always agree.
        val (tintColor, iconSrcId) = if (flashlightOn) {
            Pair(
                ContextCompat.getColor(requireContext(), R.color.basic_bg_accent),
                R.drawable.ic_flashlight_on
            )
        } else {
            Pair(
                ContextCompat.getColor(requireContext(), R.color.basic_on_bg_primary),
                R.drawable.ic_flashlight_off
            )
        }
        binding.buttonFlashlight.apply {
            setImageResource(iconSrcId)
            setColorFilter(tintColor)
        }
        // Switches the real torch as well as the icon, with a new FlashlightHelper each time. The
        // ViewModel's isFlashlightOn is not changed here.
        FlashlightHelper().setFlashlight(requireContext(), flashlightOn)
    }

    override fun onOkDialogClicked(configurationItem: ConfigurationItem?, requestCode: Int) {
        // A null item means nothing was chosen; the list and the selection then stay as they are.
        if (configurationItem != null) {
            adapter.refresh()
            viewModel.updateSelectedConfigurationItem(configurationItem)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the scanner or verification activity, so
        // user info is reloaded each time the screen comes back.
        viewModel.loadUserInfo()
    }

    override fun onPause() {
        // Turns the torch off while the binding still exists, before the base class handles the
        // pause.
        setFlashlightIcon(false)
        super.onPause()
    }

    override fun onDestroyView() {
        // Called before super so the button in the binding can still be updated before the view is
        // torn down.
        setFlashlightIcon(false)
        super.onDestroyView()
    }

    companion object {
        const val ARG_ENTITY_ID = "CountersFragment.ARG_ENTITY_ID"
        /**
         * Used both as the fragment-result request key and as the Boolean key inside the result
         * bundle.
         */
        const val METER_NEW_VALUE_ENTERED = "METER_NEW_VALUE_ENTERED"
    }
}
