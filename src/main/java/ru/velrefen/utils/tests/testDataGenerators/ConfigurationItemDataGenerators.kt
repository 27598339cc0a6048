/*
 * Builds fixed sample domain objects for tests and previews: an address, a personal account with a
 * fresh random UUID string and a balance of 100.0, an indication-date object made with no
 * arguments, and a configuration item that puts all three together with fixed flags and texts.
 */
package ru.velrefen.utils.tests.testDataGenerators

import java.util.UUID
import ru.velrefen.domain.models_old.Address
import ru.velrefen.domain.models_old.ConfigurationItem
import ru.velrefen.domain.models_old.PersonalAccount
import ru.velrefen.domain.models_old.meters.MeterIndicationDate

fun address() = Address(1, "Moscow", "Lenina", "1", "2", "289",  "Moscow, Lenina st., 1, 2, 289", "Lenina st., 1, 2, 289")

fun personalAccount() = PersonalAccount(1, UUID.randomUUID().toString(), "2345235", balance = 100.0)

fun meterIndicationDate() = MeterIndicationDate()

/**
 * When id is null, one random value from 0 to 100 inclusive is drawn and used for both id and
 * title, so a call with no id might give id 42 and title "Apt. 42"; a given id replaces it in both
 * places, and the random draw is thrown away.
 */
fun configurationItem(id: Long? = null) = (0L..100L).random().let { randomId ->
    ConfigurationItem(
        id = id ?: randomId,
        title = "Apt. ${id ?: randomId}",
        clientName = "Name for client",
        description = "Test description",
        isActive = true,
        address = address(),
        personalAccount = personalAccount(),
        dates = meterIndicationDate(),
        clientRole = "OWNER",
        isFavorite = true,
        categoryId = 1,
        hasMeters = true,
        hasDavr = true,
        canAddReadings = true
    )
}
