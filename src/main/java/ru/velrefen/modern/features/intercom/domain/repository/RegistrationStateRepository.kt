/*
 * Exposes linphone registration state as a Flow, with a setter that also accepts null.
 */
package ru.velrefen.modern.features.intercom.domain.repository

import kotlinx.coroutines.flow.Flow
import org.linphone.core.RegistrationState

interface RegistrationStateRepository {
    fun getRegistrationState(): Flow<RegistrationState>
    fun updateRegistrationState(state: RegistrationState?)
}
