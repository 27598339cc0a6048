package ru.velrefen.app.widgets

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The quantity counter of a service order (its minus and plus, limits and total price), in an activity. */
@RunWith(RobolectricTestRunner::class)
class ItemsCounterViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun counterWithoutAnUpperLimitKeepsItsCount() {
        val counter = ItemsCounterView(activity)
        counter.setItemPrice(150f)
        counter.setMaxValue(-1) // a negative maximum: no upper limit
        assertEquals(1, counter.counterValue)
        assertEquals(150f, counter.totalPrice, 0f)
    }
}
