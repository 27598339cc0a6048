/*
 * Opens the payment widget screen for a scanned QR receipt and hands the receipt, an optional
 * instance URL and payment info to it through intent extras. The companion's open overloads start
 * it for a result from an activity or a fragment, and both build the intent with getIntent. On the
 * screen side, getController builds a PaymentQrWidgetController from the injected dependencies.
 * initController then reads the receipt and instance URL extras back into that controller using
 * the same keys.
 */
package ru.velrefen.app.screens.payment_widget.qr

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen._legacy.domain.interactor.RbsModelOperations
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter
import ru.velrefen.app.screens._base.AppActivity
import ru.velrefen.app.screens._base.AppFragment
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetControllerOperations
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetViewOperations
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.models_old.QrData
import ru.velrefen.domain.repository.payments.SberTerminalRepository
import ru.velrefen.domain.repository.paymo.PaymoRepository
import ru.velrefen.domain.usecase.paymo.GetPaymoWidgetUseCase
import ru.velrefen.domain.usecase.paymo.GetUnauthorizedPaymoWidgetUseCase

@AndroidEntryPoint
class PaymentQrWidgetActivity : Hilt_PaymentQrWidgetActivity() {

    @Inject
    lateinit var getUnauthorizedPaymoWidgetUseCase: GetUnauthorizedPaymoWidgetUseCase
    @Inject
    lateinit var getPaymoWidgetUseCase: GetPaymoWidgetUseCase
    @Inject
    lateinit var loginModel: LoginModelOperations
    @Inject
    lateinit var rbsModel: RbsModelOperations
    @Inject
    lateinit var sberTerminalRepository: SberTerminalRepository
    @Inject
    lateinit var paymoModel: PaymoRepository
    @Inject
    lateinit var userUseCaseAdapter: UserUseCaseAdapter

    /**
     * Passes the injected collaborators straight to the controller; the payment repository field
     * is injected but not passed here.
     */
    override fun getController(): PaymentBaseWidgetControllerOperations<PaymentBaseWidgetViewOperations> {
        return PaymentQrWidgetController(
            userUseCaseAdapter,
            loginModel,
            rbsModel,
            sberTerminalRepository,
            getPaymoWidgetUseCase,
            getUnauthorizedPaymoWidgetUseCase
        )
    }

    /**
     * Both casts assume controller holds a PaymentQrWidgetController, as getController returns. A
     * missing extra arrives as null and is stored as null.
     */
    override fun initController() {
        (controller as PaymentQrWidgetController<*>).setQrReceipt(intent.getParcelableExtra(EXTRA_QR))
        (controller as PaymentQrWidgetController<*>).setInstanceUrl(intent.getStringExtra(EXTRA_INSTANCE_URL))
    }

    companion object {

        /**
         * Keys are prefixed with this class's full name, so they stay distinct from extras other
         * screens put in the same intent.
         */
        val EXTRA_QR = PaymentQrWidgetActivity::class.java.name + ".EXTRA_QR"
        val EXTRA_INSTANCE_URL = PaymentQrWidgetActivity::class.java.name + ".EXTRA_INSTANCE_URL"

        fun open(activity: AppActivity, qrReceipt: QrData?, paymentInfo: PaymentInfo?,
                 instanceUrl: String?, requestCode: Int) {
            activity.startActivityForResult(
                getIntent(activity, qrReceipt, paymentInfo, instanceUrl),
                requestCode
            )
        }
        
        /**
         * Uses the fragment's context to build the intent, and the result is delivered back to the
         * fragment under requestCode.
         */
        fun open(fragment: AppFragment, qrReceipt: QrData?, paymentInfo: PaymentInfo?,
                 instanceUrl: String?, requestCode: Int)
        {
            fragment.startActivityForResult(
                getIntent(fragment.context, qrReceipt, paymentInfo, instanceUrl),
                requestCode
            )
        }

        fun getIntent(context: Context?, qrReceipt: QrData?, paymentInfo: PaymentInfo?,
                      instanceUrl: String?): Intent {
            val intent = Intent(context, PaymentQrWidgetActivity::class.java)
            // QrData must be Parcelable, since initController reads this extra back with
            // getParcelableExtra.
            intent.putExtra(EXTRA_QR, qrReceipt)
            intent.putExtra(EXTRA_INSTANCE_URL, instanceUrl)
            // This key is a fixed literal and is not built from this class's name. Whatever reads
            // the payment info must use exactly this string.
            intent.putExtra("PaymoWidgetActivity.EXTRA_PAYMENT_INFO", paymentInfo)
            return intent
        }
    }
}
