/*
 * Sends the activity's current form state to its view model's registration.
 */
package ru.velrefen.app.screens.newregistration.fullregistration.personalData.full

internal class PersonalDataFullActivityInitViewClosure3x1(
    private val activity: PersonalDataFullActivity
) :
    () -> Unit {
    override fun invoke() {
        // Arguments follow registration's order, with the last name first. The two checkboxes
        // supply the notify and advertising flags.
        activity.viewModel.registration(
            activity.binding.lastName.text.toString(),
            activity.binding.firstName.text.toString(),
            activity.binding.patronymicName.text.toString(),
            activity.binding.email.text.toString(),
            activity.binding.checkRequestStatusAgreement.isChecked,
            activity.binding.checkAdvertAgreement.isChecked
        )
    }
}
