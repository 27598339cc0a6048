/*
 * Holds the latest SIP registration state reported by the caller and replays it to collectors as a
 * stream. Calls to updateRegistrationState push values in, and getRegistrationState hands them
 * out. Only non-null states ever reach collectors.
 */
package ru.velrefen.modern.features.intercom.data.repository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

import org.linphone.core.RegistrationState

import ru.velrefen.modern.features.intercom.domain.repository.RegistrationStateRepository

import timber.log.Timber

@Singleton
class RegistrationStateRepositoryImpl @Inject constructor(): RegistrationStateRepository {
    /**
     * Starts as null so new collectors wait until the first real state arrives instead of
     * receiving a placeholder.
     */
    private val _registrationState = MutableStateFlow<RegistrationState?>(null)
    /**
     * filterNotNull hides the initial null and any later null reset. StateFlow also drops a state
     * equal to the current one, so repeats are not re-delivered.
     */
    override fun getRegistrationState(): Flow<RegistrationState> = _registrationState.filterNotNull()

    override fun updateRegistrationState(state: RegistrationState?) {
        Timber.tag("SIP").d("RegistrationStateRepository: $state")
        // tryEmit on a MutableStateFlow always succeeds. Passing null clears the stored state
        // without notifying current collectors.
        _registrationState.tryEmit(state)
    }
}
