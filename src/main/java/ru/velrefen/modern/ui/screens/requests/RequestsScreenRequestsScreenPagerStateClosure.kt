/*
 * A no-argument provider that returns the fixed value 2 on each call.
 */
package ru.velrefen.modern.ui.screens.requests

internal object RequestsScreenRequestsScreenPagerStateClosure : () -> Int {
    override fun invoke(): Int = 2
}
