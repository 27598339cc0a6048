/*
 * Holds an activity reference and, when invoked, only calls its navigateSuccess and returns
 * nothing.
 */
package ru.velrefen.app.screens.newregistration.login

// Переход дальше после успешного подтверждения кода.
internal class ConfirmSecondFactorCodeActivityInitEnterCodeInputClosure1x2(
    private val activity: ConfirmSecondFactorCodeActivity
) : Function0<Unit> {
    override fun invoke() {
        this.activity.navigateSuccess()
    }
}
