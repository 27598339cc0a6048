/*
 * Hosts the invoice payment widget screen. Callers get an Intent from getIntent, directly or
 * through either open overload, which then starts the screen for a result; the Intent carries the
 * invoice, a configuration item id and payment info as extras. Hilt fills the injected fields,
 * getController passes them to a new PaymentInvoiceWidgetController, and initController copies the
 * invoice and id extras from the launching intent into that controller. The payment info goes
 * under a literal key rather than a companion constant, so any reader must use the same string.
 */
package ru.velrefen.app.screens.payment_widget.invoice

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen._legacy.domain.interactor.RbsModelOperations
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter
import ru.velrefen.app.screens._base.AppFragment
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetControllerOperations
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetViewOperations
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.Invoice
import ru.velrefen.domain.repository.payments.SberTerminalRepository
import ru.velrefen.domain.repository.paymo.PaymoRepository
import ru.velrefen.domain.usecase.paymo.GetPaymoWidgetUseCase

@AndroidEntryPoint
class PaymentInvoiceWidgetActivity : Hilt_PaymentInvoiceWidgetActivity() {

    /**
     * Like the other lateinit fields, this is set by Hilt during the activity's onCreate; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getPaymoWidgetUseCase: GetPaymoWidgetUseCase

    @Inject
    lateinit var loginModel: LoginModelOperations

    @Inject
    lateinit var paymoModel: PaymoRepository

    @Inject
    lateinit var rbsModel: RbsModelOperations

    @Inject
    lateinit var sberTerminalRepository: SberTerminalRepository

    @Inject
    lateinit var userUseCaseAdapter: UserUseCaseAdapter

    /**
     * Builds a new controller on each call, passing the injected dependencies in constructor
     * order; paymoModel is injected but not passed.
     */
    override fun getController(): PaymentBaseWidgetControllerOperations<PaymentBaseWidgetViewOperations> {
        return PaymentInvoiceWidgetController<PaymentBaseWidgetViewOperations>(
            userUseCaseAdapter, loginModel, rbsModel, sberTerminalRepository, getPaymoWidgetUseCase
        )
    }

    /**
     * The casts hold only while controller is the instance built by getController. A missing
     * invoice extra yields null and a missing id yields 0, which the controller keeps as "no
     * item".
     */
    override fun initController() {
        (controller as PaymentInvoiceWidgetController<*>).setInvoice(intent.getParcelableExtra(EXTRA_INVOICE))
        (controller as PaymentInvoiceWidgetController<*>).setConfigurationItemId(
            intent.getLongExtra(EXTRA_CONFIGURATION_ITEM_ID, 0)
        )
    }

    companion object {
        /**
         * Prefixing the keys with the class name keeps them apart from other extras in the same
         * Intent.
         */
        val EXTRA_INVOICE = (PaymentInvoiceWidgetActivity::class.java.name + ".EXTRA_INVOICE")
        val EXTRA_CONFIGURATION_ITEM_ID =
            PaymentInvoiceWidgetActivity::class.java.name + ".EXTRA_CONFIGURATION_ITEM_ID"

        fun open(
            activity: AppCompatActivity,
            invoice: Invoice?,
            configurationItemId: Long,
            paymentInfo: PaymentInfo?,
            requestCode: Int,
        ) {
            activity.startActivityForResult(getIntent(activity, invoice, configurationItemId, paymentInfo), requestCode)
        }

        fun open(
            fragment: AppFragment,
            invoice: Invoice?,
            configurationItemId: Long,
            paymentInfo: PaymentInfo?,
            requestCode: Int,
        ) {
            fragment.startActivityForResult(
                getIntent(fragment.context, invoice, configurationItemId, paymentInfo), requestCode
            )
        }

        /**
         * Both open overloads build their Intent here, so the extras are written in one place for
         * every launch path.
         */
        fun getIntent(
            context: Context?, invoice: Invoice?, configurationItemId: Long, paymentInfo: PaymentInfo?,
        ): Intent {
            return Intent(context, PaymentInvoiceWidgetActivity::class.java).apply {
                putExtra(EXTRA_INVOICE, invoice)
                putExtra(EXTRA_CONFIGURATION_ITEM_ID, configurationItemId)
                // This key is not derived from this class name.
                putExtra("PaymoWidgetActivity.EXTRA_PAYMENT_INFO", paymentInfo)
            }
        }
    }
}
