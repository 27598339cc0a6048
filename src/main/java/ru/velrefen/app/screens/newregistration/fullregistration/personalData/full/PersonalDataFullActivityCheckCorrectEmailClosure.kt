/*
 * An empty function object that does nothing when invoked.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData.full

internal object PersonalDataFullActivityCheckCorrectEmailClosure : () -> Unit {
    override fun invoke() {
        //Пустой обработчик
    }
}
