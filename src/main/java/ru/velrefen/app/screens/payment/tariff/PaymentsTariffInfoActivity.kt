/*
 * Shows a fixed screen of accrual rules with a toolbar back button; the close button at the bottom
 * does the same thing as back.
 */
package ru.velrefen.app.screens.payment.tariff

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.velrefen.R
import ru.velrefen.app.screens._base.AppActivity

class PaymentsTariffInfoActivity : AppActivity() {
    lateinit var buttonClose: AppCompatTextView
    override fun getLayoutId(): Int =
        R.layout.activity_payments_tariff_info

    override fun showBackButton(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.text_accrual_rules))
        // The !! makes a layout without this id fail at creation, before any click can happen.
        buttonClose = findViewById<AppCompatTextView>(R.id.buttonClosePaymentTariffInfo)!!
        buttonClose.setOnClickListener { v: View? -> onBackPressed() }
    }
}
