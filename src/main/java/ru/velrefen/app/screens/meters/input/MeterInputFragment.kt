/*
 * Shows a form for entering a new reading of one meter. It reads the meter from the fragment
 * arguments, passes it to the view model, and fills the header, the previous values and up to
 * three tariff input rows. Each row has two fields whose text is joined with a dot and sent to the
 * view model on every edit. View model live data drives the prompts, the send button, the
 * last-value labels and two dialogs. The back button posts a fragment result before navigating
 * back, and the success dialog reuses that same path.
 */
package ru.velrefen.app.screens.meters.input

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import ru.velrefen.R
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.app.screens.meters.MeterDialog
import ru.velrefen.databinding.FragmentMeterInputBinding
import ru.velrefen.domain.models.meters.MeterInfo
import ru.velrefen.domain.models.meters.MeterNewValue
import ru.velrefen.domain.models.meters.MeterTariff
import ru.velrefen.domain.models.meters.PromptText
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.InputsHelper.DecimalDigitsInputFilter

/**
 * Hilt injection lets the viewModels() delegate below build this fragment's view model with its
 * injected dependencies.
 */
@AndroidEntryPoint
class MeterInputFragment : Hilt_MeterInputFragment() {

    /**
     * Scoped to this fragment and created lazily on first access, so it survives configuration
     * changes along with the fragment.
     */
    override val viewModel: MeterInputViewModel by viewModels()

    /**
     * Assigned only in getLayoutView, so any view access before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMeterInputBinding

    /**
     * Inflates without attaching to the container; the container is used only for layout params,
     * and the caller adds the returned root.
     */
    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentMeterInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Left empty because all view setup happens in initViews.
     */
    override fun onCreateViewCustom(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?, view: View?) {}

    /**
     * Wires the back and send buttons, reads the meter argument, initialises the view model and
     * fills every view from the meter.
     */
    override fun initViews() {
        binding.buttonBack.setOnClickListener {
            // The result key and the bundle key are the same string. The listener receives
            // whatever meterValueChanged() reports at the moment back is pressed, which tells it
            // whether the reading changed.
            setFragmentResult(
                "METER_NEW_VALUE_ENTERED",
                bundleOf("METER_NEW_VALUE_ENTERED" to viewModel.meterValueChanged())
            )

            (requireActivity() as MainActivity).onBackPressed()
        }

        // Throws IllegalStateException if the fragment was created without arguments, so it must
        // be built through getInstance.
        val args = requireArguments()

        // API 33 and above use the typed getParcelable. Older APIs use the deprecated untyped call
        // with a safe cast, so an object of the wrong type becomes null instead of crashing.
        val meter: MeterInfo? =
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(METER, MeterInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable(METER) as? MeterInfo
            }

        // Called even when meter is null. It comes before the view setup below, which asks the
        // view model for the tariff count, field lengths, prompt and unit.
        viewModel.init(meter)

        // With a null meter the header, inputs and period hint keep their layout defaults, but the
        // send button still gets its listener.
        meter?.let {
            Glide.with(requireContext()).load(it.meter.meterType.iconRes).into(binding.imageMeter)
            binding.textMeterName.text = it.meter.meterName
            binding.textMeterNumber.text = it.meter.numberText

            initMeterInputViews(it)

            val willBeCountForPeriod = it.valueSendInfo.willBeCountForPeriod

            // The hint appears only when all three conditions hold: the current date is outside
            // the allowed period, sending is still permitted, and a target period exists. The hint
            // then names the month and year the reading will count for.
            if (!it.valueSendInfo.isInAllowedPeriod && it.valueSendInfo.isAbleToSendMeterValues && willBeCountForPeriod != null) {
                binding.viewHintNotInAllowedPeriod.isVisible = true

                val dateString = DatesHelper.getDateStringFullMonthWithYear(requireContext(), willBeCountForPeriod.year, willBeCountForPeriod.month)
                binding.textHintNotInAllowedPeriod.text = getString(R.string.counter_screen_meter_hint_not_in_allowed_period, dateString)
            }
        }

        // Sends with the default argument; the too-big dialog sends again with false.
        binding.buttonEnterMeterValue.setOnClickListener {
            viewModel.storeMeterValues()
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * re-added when the view is recreated.
     */
    override fun subscribeToViewModel() {
        viewModel.setEnabledSendButton.observe(viewLifecycleOwner, ::setEnabledEndButton)
        viewModel.promptMeterNewValueOne.observe(viewLifecycleOwner, ::setPromptTariffOne)
        viewModel.promptMeterNewValueTwo.observe(viewLifecycleOwner, ::setPromptTariffTwo)
        viewModel.promptMeterNewValueThree.observe(viewLifecycleOwner, ::setPromptTariffThree)
        viewModel.showNewMeterLastValue.observe(viewLifecycleOwner, ::updateLastValue)
        // The emitted value is ignored; only the event matters.
        viewModel.showSentNewValueSuccess.observe(viewLifecycleOwner) { showSuccessDialog() }
        viewModel.showNewValueTooBig.observe(viewLifecycleOwner, ::showNewValueTooBig)
    }

    /**
     * All three tariff rows are set up first, and each hides itself when the count is too small.
     * Then one tariff gives a single last-value label, while two or three give a list. For
     * example, a count of 3 shows three list rows and hides the single label.
     */
    private fun initMeterInputViews(meter: MeterInfo) {
        initMeterInputValueTariffOne()
        initMeterInputValueTariffTwo()
        initMeterInputValueTariffThree()

        val count = viewModel.getMeterTariffCount()

        if (count == 1) {
            showPreviouslyValueList(true)

            // A missing last value or first tariff shows as 0.
            val value = meter.meter.lastValue?.tariff1?.displayValue ?: 0
            val unit = getString(meter.meter.meterUnit.nameRes)
            binding.textMeterLastValue.text = "$value $unit"
        } else {
            binding.viewMeterValueSingle.isVisible = false
            initPreviouslyValueOne(meter.meter.lastValue?.tariff1)
            initPreviouslyValueTwo(meter.meter.lastValue?.tariff2)
            initPreviouslyValueThree(meter.meter.lastValue?.tariff3)

            showPreviouslyValueList(false)
        }
    }

    /**
     * The first row is always visible; only its T1 name is hidden when the meter has a single
     * tariff.
     */
    private fun initMeterInputValueTariffOne() {
        val meterTariffCount = viewModel.getMeterTariffCount()
        if (meterTariffCount == 1) {
            binding.textMeterNameTariffOne.isGone = true
        } else {
            binding.textMeterNameTariffOne.isVisible = true
            binding.textMeterNameTariffOne.text = getString(R.string.counter_screen_tariff_T1)
        }

        // Sets the initial prompt; the promptMeterNewValueOne observer replaces it later.
        binding.textMeterPromptTariffOne.text = viewModel.getMeterInputPrompt()

        initEditTextTariffOne()
    }

    /**
     * A hidden row gets no input filters and no text watchers, so its fields never report to the
     * view model.
     */
    private fun initMeterInputValueTariffTwo() {
        val meterTariffCount = viewModel.getMeterTariffCount()
        if (meterTariffCount < 2) {
            binding.viewsMeterInputTariffTwo.isGone = true
        } else {
            binding.viewsMeterInputTariffTwo.isVisible = true
            binding.textMeterNameTariffTwo.isVisible = true
            binding.textMeterNameTariffTwo.text = getString(R.string.counter_screen_tariff_T2)

            binding.textMeterPromptTariffTwo.text = viewModel.getMeterInputPrompt()

            initEditTextTariffTwo()
        }
    }

    private fun initMeterInputValueTariffThree() {
        val meterTariffCount = viewModel.getMeterTariffCount()
        if (meterTariffCount < 3) {
            binding.viewsMeterInputTariffThree.isGone = true
        } else {
            binding.viewsMeterInputTariffThree.isVisible = true
            binding.textMeterNameTariffThree.isVisible = true
            binding.textMeterNameTariffThree.text = getString(R.string.counter_screen_tariff_T3)

            binding.textMeterPromptTariffThree.text = viewModel.getMeterInputPrompt()

            initEditTextTariffThree()
        }
    }

    /**
     * Both fields are capped at the lengths the view model returns. For example, if
     * getLengthMainValue returns 5, the main field keeps at most 5 characters. Both fields
     * register a watcher with position 1, so editing either part resends the combined value.
     */
    private fun initEditTextTariffOne() {
        val maxMain = viewModel.getLengthMainValue()
        val maxLast = viewModel.getLengthLastValue()

        binding.editMeterMainValueTariffOne.filters = arrayOf(
            InputFilter.LengthFilter(maxMain),
            DecimalDigitsInputFilter(
                maxMain,
                0
            )
        )


        binding.editMeterLastValueTariffOne.filters = arrayOf(
            InputFilter.LengthFilter(maxLast),
            DecimalDigitsInputFilter(
                maxLast,
                0
            )
        )

        createTextWatcher(binding.editMeterMainValueTariffOne, 1)
        createTextWatcher(binding.editMeterLastValueTariffOne, 1)
    }

    private fun initEditTextTariffTwo() {
        val maxMain = viewModel.getLengthMainValue()
        val maxLast = viewModel.getLengthLastValue()

        binding.editMeterMainValueTariffTwo.filters = arrayOf(
            InputFilter.LengthFilter(maxMain),
            DecimalDigitsInputFilter(
                maxMain,
                0
            )
        )
        binding.editMeterLastValueTariffTwo.filters = arrayOf(
            InputFilter.LengthFilter(maxLast),
            DecimalDigitsInputFilter(
                maxLast,
                0
            )
        )

        createTextWatcher(binding.editMeterMainValueTariffTwo, 2)
        createTextWatcher(binding.editMeterLastValueTariffTwo, 2)
    }

    private fun initEditTextTariffThree() {
        val maxMain = viewModel.getLengthMainValue()
        val maxLast = viewModel.getLengthLastValue()

        binding.editMeterMainValueTariffThree.filters = arrayOf(
            InputFilter.LengthFilter(maxMain),
            DecimalDigitsInputFilter(
                maxMain,
                0
            )
        )
        binding.editMeterLastValueTariffThree.filters = arrayOf(
            InputFilter.LengthFilter(maxLast),
            DecimalDigitsInputFilter(
                maxLast,
                0
            )
        )

        createTextWatcher(
            binding.editMeterMainValueTariffThree,
            3
        )
        createTextWatcher(
            binding.editMeterLastValueTariffThree,
            3
        )
    }

    /**
     * Only afterTextChanged acts. It fires on every edit, including text trimmed by the filters,
     * and passes the full combined value for that tariff.
     */
    private fun createTextWatcher(editText: EditText, tariffPosition: Int) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.setMeterNewValue(getMeterNewValue(tariffPosition), tariffPosition)
            }
        })
    }

    /**
     * Joins the main and last fields with a dot, with no validation. For example, "123" and "45"
     * give "123.45", "7" and an empty field give "7.", and two empty fields give ".". Positions
     * other than 1 to 3 give an empty string.
     */
    private fun getMeterNewValue(tariffPosition: Int) = when(tariffPosition) {
        1 -> "${binding.editMeterMainValueTariffOne.text}.${binding.editMeterLastValueTariffOne.text}"
        2 -> "${binding.editMeterMainValueTariffTwo.text}.${binding.editMeterLastValueTariffTwo.text}"
        3 -> "${binding.editMeterMainValueTariffThree.text}.${binding.editMeterLastValueTariffThree.text}"
        else -> ""
    }

    /**
     * The error flag switches to the alert colour, and otherwise the secondary colour is set
     * again, so a cleared error returns to the normal look.
     */
    internal fun setPromptTariffOne(prompt: PromptText) {
        binding.textMeterPromptTariffOne.text = prompt.text

        if (prompt.error) {
            binding.textMeterPromptTariffOne.setTextColor(getColor(R.color.basic_on_bg_on_alert))
        } else {
            binding.textMeterPromptTariffOne.setTextColor(getColor(R.color.basic_on_bg_secondary))
        }
    }

    /**
     * Works the same way as setPromptTariffOne, for the second row.
     */
    internal fun setPromptTariffTwo(prompt: PromptText) {
        binding.textMeterPromptTariffTwo.text = prompt.text

        if (prompt.error) {
            binding.textMeterPromptTariffTwo.setTextColor(getColor(R.color.basic_on_bg_on_alert))
        } else {
            binding.textMeterPromptTariffTwo.setTextColor(getColor(R.color.basic_on_bg_secondary))
        }
    }

    /**
     * Works the same way as setPromptTariffOne, for the third row.
     */
    internal fun setPromptTariffThree(prompt: PromptText) {
        binding.textMeterPromptTariffThree.text = prompt.text

        if (prompt.error) {
            binding.textMeterPromptTariffThree.setTextColor(getColor(R.color.basic_on_bg_on_alert))
        } else {
            binding.textMeterPromptTariffThree.setTextColor(getColor(R.color.basic_on_bg_secondary))
        }
    }

    /**
     * Passing true hides both the list title and the list container, leaving only the single
     * label.
     */
    private fun showPreviouslyValueList(oneLastValue: Boolean) {
        binding.textMeterLastValueList.isGone = oneLastValue
        binding.viewMeterLastValueList.isGone = oneLastValue
    }

    /**
     * Not gated by the tariff count, because list mode always has at least a first row.
     */
    private fun initPreviouslyValueOne(value: MeterTariff?) {
        val meterValue = value?.displayValue ?: "0"
        val meterUnit = viewModel.getMeterUnit()

        binding.textMeterLastValueOne.text = "$meterValue $meterUnit"
    }

    /**
     * Hides the second list row when the meter has fewer than two tariffs; otherwise shows the
     * value or 0, followed by the unit.
     */
    private fun initPreviouslyValueTwo(value: MeterTariff?) {
        val meterTariffCount = viewModel.getMeterTariffCount()

        if (meterTariffCount < 2) {
            binding.viewMeterLastValueTwo.isGone = true
        } else {
            binding.viewMeterLastValueTwo.isVisible = true
            val meterValue = value?.displayValue ?: "0"
            val meterUnit = viewModel.getMeterUnit()

            binding.textMeterLastValueTwo.text = "$meterValue $meterUnit"
        }
    }

    private fun initPreviouslyValueThree(value: MeterTariff?) {
        val meterTariffCount = viewModel.getMeterTariffCount()

        if (meterTariffCount < 3) {
            binding.viewMeterLastValueThree.isGone = true
        } else {
            binding.viewMeterLastValueThree.isVisible = true
            val meterValue = value?.displayValue ?: "0"
            val meterUnit = viewModel.getMeterUnit()

            binding.textMeterLastValueThree.text = "$meterValue $meterUnit"
        }
    }

    /**
     * Sets both enabled and clickable, so a disabled button ignores touches in both ways.
     */
    internal fun setEnabledEndButton(enabled: Boolean) {
        binding.buttonEnterMeterValue.isEnabled = enabled
        binding.buttonEnterMeterValue.isClickable = enabled
    }

    /**
     * Checks value1, then value2, then value3, and writes only the first non-null one. With a
     * single tariff, value1 goes to the single label; otherwise it goes to the first list row.
     */
    internal fun updateLastValue(newValue: MeterNewValue) {
        val meterUnit = viewModel.getMeterUnit()

        if (newValue.value1 != null && viewModel.getMeterTariffCount() == 1) {
            binding.textMeterLastValue.text = "${newValue.value1} $meterUnit"

        } else if (newValue.value1 != null) {
            binding.textMeterLastValueOne.text = "${newValue.value1} $meterUnit"

        } else if (newValue.value2 != null) {
            binding.textMeterLastValueTwo.text = "${newValue.value2} $meterUnit"

        } else if (newValue.value3 != null) {
            binding.textMeterLastValueThree.text = "${newValue.value3} $meterUnit"
        }
    }

    /**
     * OK triggers the back button's click, so the fragment result is posted and the screen closes
     * the same way a manual back press would. The negative button is hidden.
     */
    private fun showSuccessDialog() {
        MeterDialog(requireContext()).apply {
            setTitle(R.string.counter_screen_send_new_value_success)
            setMessage(R.string.counter_screen_send_new_value_to_uk)
            setPositiveAction(getString(R.string.ok)) { binding.buttonBack.performClick() }
            hideNegativeButton(true)
            show()
        }
    }

    /**
     * The message comes from the view model. "Send anyway" stores again with false, and cancel
     * gets no action here.
     */
    internal fun showNewValueTooBig(message: String) {
        MeterDialog(requireContext()).apply {
            setTitle(R.string.counter_screen_send_new_value_attention)
            setMessage(message)
            setPositiveAction(getString(R.string.send_anyway)) { viewModel.storeMeterValues(false) }
            setNegativeAction(getString(R.string.cancel))
            show()
        }
    }

    companion object {
        /**
         * Stores the meter under METER, the key initViews reads back.
         */
        fun getInstance(meter: MeterInfo): MeterInputFragment {
            val fragment = MeterInputFragment()

            val args = Bundle()
            args.putParcelable(METER, meter)
            fragment.arguments = args

            return fragment
        }

        /**
         * Argument key shared by getInstance and initViews.
         */
        const val METER = "METER"
    }

    /**
     * Answers false to the base class's clearStackBeforeOpen query.
     */
    override fun clearStackBeforeOpen() = false
}
