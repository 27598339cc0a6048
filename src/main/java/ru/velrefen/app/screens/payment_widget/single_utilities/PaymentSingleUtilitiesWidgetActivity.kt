/*
 * Launches the single-utilities payment widget screen and wires its controller with injected
 * dependencies. Callers use open from an activity or a fragment. open builds an intent through
 * getIntent, carrying a configuration item id and the payment info, and starts it for a result
 * with the given request code. On start, getController supplies a
 * PaymentSingleUtilitiesWidgetController, and initController reads the id extra back and hands it
 * to that controller, so the cast there holds only while getController returns this type.
 */
package ru.velrefen.app.screens.payment_widget.single_utilities

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.velrefen._legacy.domain.interactor.LoginModelOperations
import ru.velrefen._legacy.domain.interactor.RbsModelOperations
import ru.velrefen._legacy.presentation._legacy_adapters.UserUseCaseAdapter
import ru.velrefen.app.screens._base.AppActivity
import ru.velrefen.app.screens._base.AppFragment
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetActivity
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetControllerOperations
import ru.velrefen.app.screens.payment_widget.PaymentBaseWidgetViewOperations
import ru.velrefen.domain.model.PaymentInfo
import ru.velrefen.domain.repository.payments.SberTerminalRepository
import ru.velrefen.domain.repository.paymo.PaymoRepository
import ru.velrefen.domain.usecase.paymo.GetPaymoWidgetUseCase

@AndroidEntryPoint
class PaymentSingleUtilitiesWidgetActivity : Hilt_PaymentSingleUtilitiesWidgetActivity() {

    /**
     * These fields are filled by Hilt field injection before they can be used, and getController
     * passes them straight into the controller.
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
    lateinit var sberPaymentTerminal: SberTerminalRepository

    @Inject
    lateinit var userUseCaseAdapter: UserUseCaseAdapter

    /**
     * When the extra is absent or null, the -1L default is used, so in that case the controller
     * gets -1 rather than null.
     */
    override fun initController() {
        (controller as PaymentSingleUtilitiesWidgetController<*>)
            .setConfigurationItemId(intent.getLongExtra(EXTRA_CONFIGURATION_ITEM_Id, -1L))
    }

    override fun getController(): PaymentBaseWidgetControllerOperations<PaymentBaseWidgetViewOperations> {
        // Each call builds a new controller instance, and the argument order follows that
        // controller's constructor.
        return PaymentSingleUtilitiesWidgetController(
            userUseCaseAdapter,
            loginModel,
            rbsModel,
            sberPaymentTerminal,
            getPaymoWidgetUseCase
        )
    }

    companion object {

        /**
         * The key is prefixed with this class's fully qualified name, so it does not collide with
         * extras keyed by other class names.
         */
        val EXTRA_CONFIGURATION_ITEM_Id =
            PaymentSingleUtilitiesWidgetActivity::class.java.name + ".EXTRA_CONFIGURATION_ITEM"

        fun open(
            activity: AppActivity,
            paymentInfo: PaymentInfo?,
            configurationItemId: Long?,
            requestCode: Int
        ) {
            activity.startActivityForResult(
                getIntent(activity, paymentInfo, configurationItemId),
                requestCode
            )
        }

        fun open(
            fragment: AppFragment,
            paymentInfo: PaymentInfo?,
            configurationItemId: Long?,
            requestCode: Int
        ) {
            fragment.startActivityForResult(
                getIntent(
                    fragment.context,
                    paymentInfo, configurationItemId),
                requestCode
            )
        }

        fun getIntent(
            context: Context?,
            paymentInfo: PaymentInfo?,
            configurationItemId: Long?
        ): Intent {
            // The id is stored as a nullable boxed Long. Casting the payment info to Parcelable
            // requires PaymentInfo to implement Parcelable, or this line throws.
            return Intent(context, PaymentSingleUtilitiesWidgetActivity::class.java).apply {
                putExtra(EXTRA_CONFIGURATION_ITEM_Id, configurationItemId)
                // This key is a fixed literal rather than a constant, so any reader has to use
                // exactly the same string.
                putExtra(
                    "PaymoWidgetActivity.EXTRA_PAYMENT_INFO",
                    paymentInfo as Parcelable?
                )
            }
        }

    }

}
