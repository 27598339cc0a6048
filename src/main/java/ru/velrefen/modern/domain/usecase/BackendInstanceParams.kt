/*
 * Input for BackendInstanceChooser; brand name and phone number may both be null.
 */
package ru.velrefen.modern.domain.usecase

data class BackendInstanceParams(
    val brandName: String?,
    val phoneNumber: String?
)
