/*
 * Click handler that sends OnPersonalDataClicked with the name, phone and email values captured at
 * construction; each may be null and is passed on unchanged.
 */
package ru.velrefen.modern.ui.screens.profile

internal class PersonalDataClickAction(
    private val onEvent: (ProfileScreenEvent) -> Unit,
    private val firstName: String?,
    private val lastName: String?,
    private val middleName: String?,
    private val phoneNumber: String?,
    private val mainEmail: String?
): () -> Unit {

    override fun invoke() {
        onEvent(ProfileScreenEvent.OnPersonalDataClicked(firstName, lastName, middleName, phoneNumber, mainEmail))
    }
}
