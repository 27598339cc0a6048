/*
 * A compound view that inflates its own row layout, reads its count and name from XML styled
 * attributes and acts as a two-state toggle button. The init block runs after the property
 * initializers, so the values it reads override their defaults; initViews then pushes those values
 * into the child views and installs the click listener. Each tap first runs the callback given to
 * setOnClick and then flips the selected look, while setUnselectedButton clears it from outside
 * without running the callback.
 */
package ru.velrefen.app.screens.meters.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import ru.velrefen.R

class MeterTypeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val meterTypeButton: View
    private val viewMeterType: LinearLayout
    private val textCountMeterExpectNewValue: AppCompatTextView
    private val textNameType: AppCompatTextView
    private var backgroundSelected: Drawable? = AppCompatResources.getDrawable(context, R.drawable.bkg_meter_type)
    private var backgroundNonSelected: Drawable? = null
    /**
     * Starts false and changes only through a tap or setUnselectedButton, so it reflects the
     * view's look rather than any external model.
     */
    private var selectedButton: Boolean = false
    private var name = DEFAULT_NAME
    /**
     * Zero is the "nothing to show" value: the count badge is hidden whenever this equals 0.
     */
    private var countExpectNewValue: Int? = DEFAULT_COUNT_EXPECT_NEW_VALUE
    /**
     * A no-op until setOnClick replaces it, so a tap before that only toggles the look.
     */
    private var onClick: Runnable? = Runnable {}

    fun getSelectedButton(): Boolean {
        return selectedButton
    }

    fun getText(): String {
        return name
    }

    private fun initViews() {
        viewMeterType.background = backgroundNonSelected
        textCountMeterExpectNewValue.text = countExpectNewValue.toString()
        textNameType.text = name
        textNameType.setTextColor(ContextCompat.getColor(context, R.color.basic_on_bg_secondary))
        // With no count attribute in XML the value stays 0 and the badge starts GONE; a count of 3
        // would show "3".
        if (countExpectNewValue != DEFAULT_COUNT_EXPECT_NEW_VALUE) {
            textCountMeterExpectNewValue.visibility = VISIBLE
        } else {
            textCountMeterExpectNewValue.visibility = GONE
        }
        setOnClickListener { onClickAction() }
    }


    /**
     * The callback runs before the toggle, so inside it getSelectedButton still returns the state
     * from before the tap.
     */
    private fun onClickAction() {
        onClick?.run()
        setSelectedButton()
    }

    /**
     * Selecting swaps in the selected drawable and accent text colour; deselecting delegates to
     * setUnselectedButton, which also resets the flag before the outer assignment writes false
     * again.
     */
    private fun setSelectedButton() {
        selectedButton = if (!selectedButton){
            viewMeterType.background = AppCompatResources.getDrawable(context, R.drawable.bkg_meter_type)
            textNameType.setTextColor(ContextCompat.getColor(context, R.color.basic_on_bg_on_accent))
            true
        } else {
            setUnselectedButton()
            false
        }
    }

    fun setUnselectedButton(){
        viewMeterType.background = AppCompatResources.getDrawable(context, R.drawable.bkg_meter_type_non_selected)
        textNameType.setTextColor(ContextCompat.getColor(context, R.color.basic_on_bg_secondary))
        selectedButton = false
    }

    fun setOnClick(runnable: Runnable) {
        this.onClick = runnable
    }

    fun setName(name: String) {
        this.name = name
        textNameType.text = name
    }

    /**
     * The text is updated even when the badge is hidden; only 0 hides it, so negative counts are
     * shown.
     */
    fun setCountFreePlace(count: Int) {
        countExpectNewValue = count
        textCountMeterExpectNewValue.text = countExpectNewValue.toString()
        if (count == 0) {
            textCountMeterExpectNewValue.visibility = GONE
        } else {
            textCountMeterExpectNewValue.visibility = VISIBLE
        }
    }

    init {

        // Passing this as root attaches the inflated layout as a child; the !! lookups throw if
        // the layout lacks any of the three ids.
        meterTypeButton = inflate(context, R.layout.view_meter_type, this)
        viewMeterType = meterTypeButton.findViewById<LinearLayout>(R.id.viewMeterType)!!
        textCountMeterExpectNewValue =
            meterTypeButton.findViewById<AppCompatTextView>(R.id.textCountMeterExpectNewValue)!!
        textNameType = meterTypeButton.findViewById<AppCompatTextView>(R.id.textNameType)!!

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MeterTypeButton
        )

        // Attributes are read by index within the MeterTypeButton styleable; a missing string
        // falls back to DEFAULT_NAME and a missing integer falls back to
        // DEFAULT_COUNT_EXPECT_NEW_VALUE.
        backgroundSelected = typedArray.getDrawable(1) ?:
                AppCompatResources.getDrawable(context, R.drawable.bkg_meter_type)
        backgroundNonSelected = AppCompatResources.getDrawable(context, R.drawable.bkg_meter_type_non_selected)

        name = typedArray.getString(3) ?: DEFAULT_NAME
        countExpectNewValue =  typedArray.getInteger(2, DEFAULT_COUNT_EXPECT_NEW_VALUE)

        // The typed array must not be read after recycle, so every attribute is read first.
        typedArray.recycle()

        // Must come last, because it reads the fields filled above.
        initViews()
    }

    companion object {
        private const val DEFAULT_NAME = ""
        private const val DEFAULT_COUNT_EXPECT_NEW_VALUE = 0

    }

}
