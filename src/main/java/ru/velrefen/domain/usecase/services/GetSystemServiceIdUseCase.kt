/*
 * Maps a system service name to its fixed numeric id using the constants in the companion object.
 */
package ru.velrefen.domain.usecase.services

import javax.inject.Inject

class GetSystemServiceIdUseCase @Inject constructor() {

    // Unknown system service names map to -1
    operator fun invoke(systemServiceName: String?): Long {
        // Matching is exact and case-sensitive, so "common_questions" yields 6 while
        // "Common_Questions" does not match.
        return when (systemServiceName) {
            FAQ_SERVICE -> FAQ_SERVICE_ID
            VERIFICATION_SERVICE -> VERIFICATION_SERVICE_ID
            else -> -1
        }
    }

    companion object {
        const val FAQ_SERVICE_ID = 6L
        const val VERIFICATION_SERVICE_ID = 5L
        const val FAQ_SERVICE = "common_questions"
        const val VERIFICATION_SERVICE = "verification_service"
    }
}
