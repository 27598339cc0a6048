/*
 * Shows the header row of the detailing list: short address, formatted account number and a
 * payment type label taken from the string resource id passed in at construction.
 */
package ru.velrefen.app.screens.bills.detailing

import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.recycler.BaseViewHolder
import ru.velrefen.databinding.ItemDetailingInfoBinding
import ru.velrefen.domain.models.ConfigurationItem

class InformationViewHolder(
    private val binding: ItemDetailingInfoBinding,
    private val paymentType: Int
) : BaseViewHolder<ConfigurationItem>(binding.root) {

    override fun bind(item: ConfigurationItem) {
        // A missing address or name leaves the text empty.
        binding.textAddress.text = item.address?.shortLocationName ?: ""
        binding.textPersonalAccount.text = getString(R.string.account_number, item.personalAccount?.number ?: "")
        binding.textPaymentType.text = getString(paymentType)
    }
}
