/*
 * Opens the bulk utilities payment widget screen and gives it its controller. Each companion open
 * overload builds the same launch Intent through getIntent, with the PaymentInfo as an extra. Each
 * then starts it for a result under the caller's request code, so the result goes back to
 * whichever activity or fragment launched it. Once Hilt has filled the injected fields,
 * getController passes them to a new PaymentBulkUtilitiesWidgetController.
 */
package ru.velrefen.app.screens.payment_widget.bulk_utilities

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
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
import ru.velrefen.domain.repository.payments.SberTerminalRepository
import ru.velrefen.domain.repository.paymo.PaymoRepository
import ru.velrefen.domain.usecase.paymo.GetPaymoWidgetUseCase

@AndroidEntryPoint
class PaymentBulkUtilitiesWidgetActivity : Hilt_PaymentBulkUtilitiesWidgetActivity() {

	@Inject lateinit var userUseCaseAdapter: UserUseCaseAdapter
	@Inject lateinit var loginModel: LoginModelOperations
	@Inject lateinit var rbsModel: RbsModelOperations
	@Inject lateinit var sberTerminalRepository: SberTerminalRepository
	@Inject lateinit var paymoModel: PaymoRepository
	@Inject
	lateinit var getPaymoWidgetUseCase: GetPaymoWidgetUseCase

	/**
	 * Builds a new controller on each call from the injected fields, so it must run only after
	 * injection; reading a lateinit field before then throws UninitializedPropertyAccessException.
	 */
	override fun getController(): PaymentBaseWidgetControllerOperations<PaymentBaseWidgetViewOperations> = PaymentBulkUtilitiesWidgetController(userUseCaseAdapter, loginModel, rbsModel, sberTerminalRepository, getPaymoWidgetUseCase)

	/**
	 * No setup happens here; the controller is supplied only by getController.
	 */
	override fun initController() {}

	companion object {
		fun open(
				activity: AppActivity,
				paymentInfo: PaymentInfo?,
				requestCode: Int
		) {
			activity.startActivityForResult(getIntent(activity, paymentInfo), requestCode)
		}

		fun open(
				activity: FragmentActivity,
				paymentInfo: PaymentInfo?,
				requestCode: Int
		) {
			activity.startActivityForResult(getIntent(activity, paymentInfo), requestCode)
		}

		/**
		 * Starting from the fragment sends the result to the fragment's own onActivityResult, not
		 * only to its host activity.
		 */
		fun open(
				fragment: AppFragment,
				paymentInfo: PaymentInfo?,
				requestCode: Int
		) {
			fragment.startActivityForResult(getIntent(fragment.context, paymentInfo), requestCode)
		}

		/**
		 * Shared by all three open overloads, and callable directly when only the Intent is
		 * needed.
		 */
		fun getIntent(context: Context?, paymentInfo: PaymentInfo?): Intent {
			val intent = Intent(context, PaymentBulkUtilitiesWidgetActivity::class.java)
			// The receiving screen must read the PaymentInfo back under this exact key string,
			// because no shared constant ties the two sides together.
			intent.putExtra("PaymoWidgetActivity.EXTRA_PAYMENT_INFO", paymentInfo)
			return intent
		}
	}
}
