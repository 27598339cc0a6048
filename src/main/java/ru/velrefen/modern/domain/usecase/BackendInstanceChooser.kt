/*
 * Suspending contract that picks a backend instance from brand and phone parameters.
 */
package ru.velrefen.modern.domain.usecase

interface BackendInstanceChooser {

    suspend fun chooseBackendInstance(params: BackendInstanceParams): BackendInstanceChooseResult

}
