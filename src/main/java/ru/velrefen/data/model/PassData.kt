/*
 * Holds one pass record as a Parcelable value, with its dates kept as raw strings.
 */
package ru.velrefen.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so every field listed here
 * is written and read.
 */
@Parcelize
data class PassData (
        val id: Int? = null,
        val passType: String = "",
        val temporalityType: String = "",
        val eventType: String = "",
        val lastEventDate: String? = null,
        val blocked: Boolean = false,
        val blockingReason: String? = null,
        val blockedDate: String? = null,
        val creationDate: String = "",
        val passNumber: String? = null,
        val documentType: String? = null,
        var documentNumber: String? = "",
        val isPassCanBeUnblocked: Boolean = false       // Возможность разблокировки

): Parcelable
