/*
 * Describes one entry of a debt's items list as Gson decodes it, tying an id and name to an
 * address, an insurance terminal and a personal account.
 */
package ru.velrefen.data.model.lk

import com.google.gson.annotations.SerializedName
import ru.velrefen.data.model.ClientTerminalDto
import ru.velrefen.data.model.registration.AddressDto
import ru.velrefen.data.model.registration.PersonalAccountDto

/**
 * Any key absent from the JSON leaves its field null, since all five are nullable.
 */
data class ClientDebtItemsInnerDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: AddressDto?,
    @SerializedName("insuranceTerminal") val insuranceTerminal: ClientTerminalDto?,
    @SerializedName("personalAccount") val personalAccount: PersonalAccountDto?

)
