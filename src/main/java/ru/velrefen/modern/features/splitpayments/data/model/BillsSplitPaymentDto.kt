/*
 * Gson-mapped shape of the split-payment response. Every field is nullable, so defaults are
 * decided by the mapper.
 */
package ru.velrefen.modern.features.splitpayments.data.model

import com.google.gson.annotations.SerializedName
import ru.velrefen.data.model.ClientTerminalDto

data class BillsSplitPaymentDto(
    @SerializedName("sum")
    val sum: Double?,
    @SerializedName("billsId")
    val billsId: List<Int?>?,
    @SerializedName("terminal")
    val terminal: ClientTerminalDto?,
)
