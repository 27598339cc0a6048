/*
 * Exercises ItemsCounterView inside a bare Robolectric activity. Each test builds a fresh counter,
 * sets its unit price and upper limit, and drives it through setters or through its tap-to-edit
 * text field. It then checks the count and the total price the counter reports, so each pair of
 * assertions fixes both values together, with the total always equal to count times unit price.
 */
package ru.velrefen.app.widgets

import android.app.Activity
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.velrefen.R

/** The quantity counter of a service order (its minus and plus, limits and total price), in an activity. */
@RunWith(RobolectricTestRunner::class)
class ItemsCounterViewTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own activity
     * and counters never share a parent.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun counterWithoutAnUpperLimitKeepsItsCount() {
        val counter = ItemsCounterView(activity)
        counter.setItemPrice(150f)
        counter.setMaxValue(-1) // a negative maximum: no upper limit
        // Nothing was typed, so the count stays at its starting value of 1 and the total equals
        // one unit price.
        assertEquals(1, counter.counterValue)
        assertEquals(150f, counter.totalPrice, 0f)
    }

    /** Taps the count and types [text] into the field, then Done. */
    private fun ItemsCounterView.type(text: String) {
        // The shown count is tapped first, as a user would, and only then is the edit field filled
        // and closed with Done.
        requireViewById<TextView>(R.id.counter_text).performClick()
        requireViewById<EditText>(R.id.counter_edit_text).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_DONE) }
    }

    @Test
    fun typedCountIsKeptWithinTheLimits() {
        val counter = ItemsCounterView(activity)
        counter.setItemPrice(150f)
        counter.setMaxValue(5)
        // "12" is above the maximum of 5, so the count is clamped to 5 and the total becomes 5 ×
        // 150 = 750.
        counter.type("12")
        assertEquals(5, counter.counterValue)
        assertEquals(750f, counter.totalPrice, 0f)
        // "0" is below the lower bound, so the count comes back as 1 and the total as 150.
        counter.type("0")
        assertEquals(1, counter.counterValue)
        assertEquals(150f, counter.totalPrice, 0f)
    }

    @Test
    fun countFieldTakesNoLetters() {
        val counter = ItemsCounterView(activity)
        counter.requireViewById<TextView>(R.id.counter_text).performClick()
        val field = counter.requireViewById<EditText>(R.id.counter_edit_text)
        // The letter key goes in before the digit; only the digit should reach the field, which
        // leaves "3" and a count of 3.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3))
        assertEquals("3", field.text.toString())
        assertEquals(3, counter.counterValue)
    }
}
