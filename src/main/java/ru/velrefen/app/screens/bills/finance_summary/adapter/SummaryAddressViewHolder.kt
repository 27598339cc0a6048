/*
 * Fills one row of the finance summary list with a configuration item's address and personal
 * account label. For owners, when account system integration is on, it also shows receipt delivery
 * details and an alert for an unconfirmed receipt email. The adapter calls bind for each position,
 * and bind then picks showSummaryAddress or hideSummaryAddress. Both set the same views, so a
 * recycled holder never keeps an earlier row's state. Settings and resend taps go to the listener
 * with the item's personal account.
 */
package ru.velrefen.app.screens.bills.finance_summary.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import kotlinx.android.extensions.LayoutContainer
import ru.velrefen.R
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.PersonalAccount
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.sdk.core.VelrefenSdkConfigManager

class SummaryAddressViewHolder(override val containerView: View,
                               private val isAccountSystemIntegrationEnable: Boolean,
                               private val listener: OnSummaryAddressClickListener) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val context = containerView.context

    /**
     * Each lookup ends in !!, so a layout missing any of these ids fails as soon as the holder is
     * built.
     */
    private val addressTextView = containerView.findViewById<TextView>(R.id.address)!!
    private val addressAccountTextView = containerView.findViewById<TextView>(R.id.addressAccount)!!

    private val emailAtIconImageView = containerView.findViewById<ImageView>(R.id.emailAtIcon)!!
    private val settingsIcon = containerView.findViewById<ImageView>(R.id.settingsIcon)!!
    private val receiptEmailTextView = containerView.findViewById<TextView>(R.id.receiptEmail)!!

    private val unapprovedEmailIconImageView = containerView.findViewById<ImageView>(R.id.unapprovedEmailIcon)!!
    private val unapprovedEmailTextView = containerView.findViewById<TextView>(R.id.unapprovedEmail)!!
    private val repeatEmailButton = containerView.findViewById<CardView>(R.id.repeatEmailButton)!!

    private val alertItem = containerView.findViewById<ConstraintLayout>(R.id.alertItem)!!

    fun bind(configurationItem: ConfigurationItem) {
        // A missing address becomes an empty string before the city is stripped from it.
        val location = configurationItem.address?.location ?: ""
        val locationWithoutCity = StringsHelper.getAddressWithoutCity(location)

        addressTextView.text = locationWithoutCity
        // Without an account a generic label is shown; otherwise the account number is appended to
        // the numbered label text.
        if (configurationItem.personalAccount == null) {
            addressAccountTextView.setText(R.string.summary_screen_account)
        } else {
            addressAccountTextView.text =
                VelrefenSdkConfigManager.applicationContext.getString(R.string.summary_screen_account_number) +
                configurationItem.personalAccount!!.number
        }

        // Only an exact "OWNER" relation with integration enabled gets the details; a "TENANT"
        // item, or any item with integration off, has them hidden.
        if (isAccountSystemIntegrationEnable && configurationItem.relationType == "OWNER") {
            showSummaryAddress(configurationItem)
        } else {
            hideSummaryAddress()
        }
    }

    private fun showSummaryAddress(configurationItem: ConfigurationItem) {
        // These three views appear only when the item has a personal account.
        emailAtIconImageView.visibility = if (configurationItem.personalAccount == null) View.GONE else View.VISIBLE
        settingsIcon.visibility = if (configurationItem.personalAccount == null) View.GONE else View.VISIBLE
        receiptEmailTextView.visibility = if (configurationItem.personalAccount == null) View.GONE else View.VISIBLE

        // Postal delivery is described when receiveReceiptByMail is true; when it is false or
        // there is no account, the receipts email is formatted into the email string.
        receiptEmailTextView.text = if (configurationItem.personalAccount?.receiveReceiptByMail == true) context.getString(R.string.summary_screen_receipts_by_mail) else context.getString(R.string.summary_screen_receipts_by_email, configurationItem.personalAccount?.receiptsEmail)

        emailAtIconImageView.setImageDrawable(VectorDrawableCompat.create(context.resources,
                if (configurationItem.personalAccount?.receiveReceiptByMail == true) R.drawable.ic_mail else R.drawable.ic_mail_at, null))

        // The alert shows only while a new email waits for confirmation, though its text below is
        // set either way.
        alertItem.visibility = if (configurationItem.personalAccount?.newNotConfirmedReceiptsEmail == null) View.GONE else View.VISIBLE
        unapprovedEmailTextView.text = Html.fromHtml(context.getString(R.string.summary_unapproved_email_description, configurationItem.personalAccount?.newNotConfirmedReceiptsEmail))

        // The settings icon is gone when there is no account, so this tap can only arrive when one
        // exists.
        settingsIcon.setOnClickListener { listener.onSettingsClicked(configurationItem.personalAccount!!) }
        repeatEmailButton.setOnClickListener { listener.onResendEmailClicked(configurationItem.personalAccount!!) }
    }

    /**
     * Resets all four views that showSummaryAddress may have made visible.
     */
    private fun hideSummaryAddress() {
        emailAtIconImageView.visibility = View.GONE
        settingsIcon.visibility = View.GONE
        receiptEmailTextView.visibility = View.GONE

        alertItem.visibility = View.GONE
    }


    /**
     * Implemented by the owner of the list to react to settings and resend taps for the bound
     * row's account.
     */
    interface OnSummaryAddressClickListener {
        fun onSettingsClicked(personalAccount: PersonalAccount)

        fun onResendEmailClicked(personalAccount: PersonalAccount)
    }
}
