/*
 * Shows a dialog listing configuration items as radio buttons and reports the chosen one back to
 * whoever opened it. An open overload packs the list, the current item and a request code into
 * fragment arguments and shows the dialog. onCreateView reads them back, builds one button per
 * item with the current one pre-checked, and wires OK to the reporting step. OK hands the last
 * checked item and the request code to the parent fragment or, when there is none, to the
 * activity, through OkDialogClickListener.
 */
package ru.velrefen.app.screens.meters.list

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import ru.velrefen.R
import ru.velrefen.databinding.DialogMeterSelectingAddressBinding
import ru.velrefen.domain.models.ConfigurationItem

class AddressSelectingDialog : DialogFragment() {
    companion object {
        protected fun newInstance(
            configurationItemList:
            List<ConfigurationItem>,
            currentConfigurationItem:
            ConfigurationItem,
            requestCode: Int,
        ): AddressSelectingDialog =
            AddressSelectingDialog().also {
                // Arguments live in a Bundle so they survive the fragment being recreated; the
                // list is copied into an ArrayList because putParcelableArrayList accepts only
                // that type.
                it.arguments = Bundle().apply {
                    putParcelableArrayList(
                        ARG_CONFIGURATION_ITEM_LIST,
                        ArrayList(configurationItemList)
                    )
                    putParcelable(ARG_CURRENT_CONFIGURATION_ITEM, currentConfigurationItem)
                    putInt(ARG_REQUEST_CODE, requestCode)
                }
            }

        const val TAG = "AddressDialog.class"
        const val ARG_CONFIGURATION_ITEM_LIST = "ARG_CONFIGURATION_ITEM_LIST"
        const val ARG_CURRENT_CONFIGURATION_ITEM = "ARG_CURRENT_CONFIGURATION_ITEM"
        const val ARG_REQUEST_CODE = "ARG_REQUEST_CODE"

        /**
         * Showing through supportFragmentManager leaves parentFragment null, so selectedAddress
         * falls through to the activity as the receiver.
         */
        fun open(
            activity: AppCompatActivity,
            configurationItemList: List<ConfigurationItem>,
            currentConfigurationItem: ConfigurationItem,
            requestCode: Int,
        ) {
            newInstance(configurationItemList, currentConfigurationItem, requestCode).show(
                activity.supportFragmentManager,
                TAG,
            )
        }

        /**
         * Showing through childFragmentManager makes this fragment the parentFragment, which
         * selectedAddress tries first.
         */
        fun open(
            fragment: Fragment,
            configurationItemList: List<ConfigurationItem>,
            currentConfigurationItem: ConfigurationItem,
            requestCode: Int,
        ) {
            newInstance(configurationItemList, currentConfigurationItem, requestCode).show(
                fragment.childFragmentManager,
                TAG,
            )
        }
    }

    /**
     * Read once, on first access; SDK 33 and later use the typed getter, older ones the deprecated
     * one. A missing or null list becomes empty, so the dialog then shows no buttons.
     */
    private val configurationItemList: List<ConfigurationItem> by lazy {
        requireArguments().let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList(
                    ARG_CONFIGURATION_ITEM_LIST,
                    ConfigurationItem::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<ConfigurationItem>(ARG_CONFIGURATION_ITEM_LIST)
            }
        } ?: arrayListOf()
    }
    /**
     * Starts as the item passed in, then follows each checked button; stays null if the argument
     * cannot be read as a ConfigurationItem.
     */
    private var newSelectingConfigurationItem: ConfigurationItem? = null
    private lateinit var binding: DialogMeterSelectingAddressBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        dialog?.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        binding = DialogMeterSelectingAddressBinding.inflate(inflater, container, false).also {
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // Must be set before the buttons are built below, since createRadioButton compares each
        // item's id with it to decide which one to pre-check.
        newSelectingConfigurationItem = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable(
                ARG_CURRENT_CONFIGURATION_ITEM,
                ConfigurationItem::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable<Parcelable>(ARG_CURRENT_CONFIGURATION_ITEM) as? ConfigurationItem
        }

        // Clears any buttons already in the group, so building the view again does not duplicate
        // rows.
        binding.radioGroupAddressList.removeAllViews()
        configurationItemList.forEach { configurationItem ->
            binding.radioGroupAddressList.addView(createRadioButton(configurationItem))
        }
        // Cancel closes without reporting anything, while OK reports the current choice first and
        // then closes.
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonOk.setOnClickListener {
            selectedAddress()
            dismiss()
        }
        return binding.root
    }

    interface OkDialogClickListener {
        fun onOkDialogClicked(configurationItem: ConfigurationItem?, requestCode: Int)
    }

    /**
     * Inflated without attaching, because the caller adds it to the group; a freshly generated id
     * keeps each button distinct within the RadioGroup.
     */
    private fun createRadioButton(configurationItem: ConfigurationItem): RadioButton {
        return (layoutInflater.inflate(
            R.layout.view_meter_address_item,
            binding.radioGroupAddressList,
            false,
        ) as RadioButton).apply {
            text = configurationItem.name
            id = View.generateViewId()

            // Only a button becoming checked updates the choice and unchecking is ignored, so the
            // field holds the last checked item.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    newSelectingConfigurationItem = configurationItem
                }
            }
            // performClick checks the matching button and fires the listener above, which stores
            // this same item; for example, a current item with id 5 pre-checks the row whose item
            // id is 5.
            if (newSelectingConfigurationItem?.id == configurationItem.id) {
                performClick()
            }
        }
    }

    /**
     * parentFragment takes priority: if it exists but is not an OkDialogClickListener, nothing is
     * reported and the activity is not tried. A missing request code reads as 0.
     */
    private fun selectedAddress() {
        when {
            parentFragment != null -> {
                (parentFragment as? OkDialogClickListener)?.onOkDialogClicked(
                    newSelectingConfigurationItem,
                    requireArguments().getInt(ARG_REQUEST_CODE),
                )
            }

            activity != null -> {
                (activity as? OkDialogClickListener)?.onOkDialogClicked(
                    newSelectingConfigurationItem,
                    requireArguments().getInt(ARG_REQUEST_CODE),
                )
            }
        }
    }
}
