/*
 * Lets the user edit one text field, either the purpose or the payer address, of receipt data
 * parsed from a QR string. init parses the string, sets the screen title and hint, saves the
 * field's original value and then empties the field. Edits write straight into qrData. Back
 * restores the saved value, and continue serializes qrData only if the field is not blank. The
 * Orbit container's state is backed by SavedStateHandle, but qrData, the field type and the saved
 * value are plain fields that only init sets, so init must run before any event.
 */
package ru.velrefen.modern.ui.screens.qr_enter_item_name_screen

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import ru.velrefen.R
import ru.velrefen.core.data.errors.ErrorModelNew
import ru.velrefen.core.domain.common.UiText
import ru.velrefen.core.presentation.base.BaseComposeViewModel
import ru.velrefen.domain.models_old.QrData
import ru.velrefen.modern.ui.components.dialogs.errordialog.ErrorDialogState
import ru.velrefen.utils.qr_codes.QrReceiptParser
import ru.velrefen.utils.toQrDataString

@HiltViewModel
class QrEnterItemNameScreenViewModel @Inject constructor(
	savedStateHandle: SavedStateHandle
) : BaseComposeViewModel<QrEnterItemNameScreenEvent>(),
	ContainerHost<QrEnterItemNameScreenState, QrEnterItemNameScreenSideEffect> {

	override val container =
		container<QrEnterItemNameScreenState, QrEnterItemNameScreenSideEffect>(
			initialState = QrEnterItemNameScreenState(),
			savedStateHandle = savedStateHandle
		)

	private var qrDataFieldType: QrData.ReceiptFields? = null

	// Original value of the edited field, restored on back press
	private var cachedItemName: String = ""

	private var qrData = QrData()

	fun init(
		qrDataString: String,
		qrDataFieldTypeId: Int?
	) {
		qrDataFieldType =
			if (qrDataFieldTypeId != null) {
				// The id is used as an index into the declared enum order, so it must lie within
				// the entries' bounds or the lookup throws.
				QrData.ReceiptFields.entries[qrDataFieldTypeId]
			} else {
				null
			}

		// Field types other than PURPOSE and PAYER_ADDRESS get an empty title and hint.
		val screenTitle = when (qrDataFieldType) {
			QrData.ReceiptFields.PURPOSE -> {
				UiText.StringResource(R.string.service_label)
			}

			QrData.ReceiptFields.PAYER_ADDRESS -> {
				UiText.StringResource(R.string.qr_payment_new_address_hint)
			}

			else -> {
				UiText.DynamicString("")
			}
		}
		val fieldPlaceHolder = when (qrDataFieldType) {
			QrData.ReceiptFields.PAYER_ADDRESS -> {
				UiText.StringResource(R.string.qr_payment_address)
			}

			else -> {
				UiText.DynamicString("")
			}
		}

		// Each call to init replaces any earlier qrData.
		qrData = QrReceiptParser.parse(qrDataString)

		intent {
			reduce {
				state.copy(
					fieldTitle = screenTitle,
					fieldSubtitle = fieldPlaceHolder
				)
			}
		}

		// This is read after parsing and before the clearing below, so it holds the value that
		// came in the QR string.
		cachedItemName = when (qrDataFieldType) {
			QrData.ReceiptFields.PURPOSE -> qrData.purpose
			QrData.ReceiptFields.PAYER_ADDRESS -> qrData.payerAddress
			else -> ""
		}

		// Empties the field so that editing starts blank.
		when (qrDataFieldType) {
			QrData.ReceiptFields.PURPOSE -> {
				qrData.purpose = ""
			}

			QrData.ReceiptFields.PAYER_ADDRESS -> {
				qrData.payerAddress = ""
			}

			else -> {}
		}
	}

	override fun onEvent(event: QrEnterItemNameScreenEvent) {
		when (event) {
			is QrEnterItemNameScreenEvent.OnBackPressed -> {
				// Puts back the value init saved, which undoes any typed edits to qrData.
				when (qrDataFieldType) {
					QrData.ReceiptFields.PURPOSE -> {
						qrData.purpose = cachedItemName
					}

					QrData.ReceiptFields.PAYER_ADDRESS -> {
						qrData.payerAddress = cachedItemName
					}

					else -> {}
				}

				intent {
					postSideEffect(QrEnterItemNameScreenSideEffect.BackPressed)
				}
			}

			is QrEnterItemNameScreenEvent.OnItemNameChanged -> setItemName(event.newValue)
			is QrEnterItemNameScreenEvent.OnContinueButtonClicked -> {
				// Nothing is sent when the field is blank, because isItemNameValid has already set
				// the error flag.
				if (!isItemNameValid()) return

				// Serialized now, outside the intent, so the string matches qrData at the moment
				// of the click.
				val qrDataString = qrData.toQrDataString()

				intent {
					postSideEffect(
						QrEnterItemNameScreenSideEffect.NavigateBackWithQrData(
							qrData = qrDataString
						)
					)
				}
			}

			is QrEnterItemNameScreenEvent.OnHideErrorDialog -> hideErrorDialog()
		}
	}

	private fun setItemName(newValue: String) {
		// Any keystroke clears a shown blank-field error.
		intent {
			reduce {
				state.copy(isItemNameError = false)
			}
		}

		when (qrDataFieldType) {
			QrData.ReceiptFields.PURPOSE -> {
				qrData.purpose = newValue
			}

			QrData.ReceiptFields.PAYER_ADDRESS -> {
				qrData.payerAddress = newValue
			}

			else -> {}
		}
	}

	/**
	 * Only blank text fails. With no field type, or any other type, the result is always true.
	 */
	private fun isItemNameValid(): Boolean {
		when (qrDataFieldType) {
			QrData.ReceiptFields.PURPOSE -> {
				if (qrData.purpose.isBlank()) {
					intent {
						reduce {
							state.copy(
								isItemNameError = true
							)
						}
					}

					return false
				}
			}

			QrData.ReceiptFields.PAYER_ADDRESS -> {
				if (qrData.payerAddress.isBlank()) {
					intent {
						// Makes the same state change as the PURPOSE branch, through a shared
						// reducer object.
						reduce(QrEnterItemNameScreenViewModelIsItemNameValidClosure2x1)
					}

					return false
				}
			}

			else -> {}
		}

		return true
	}

	/**
	 * A null errorModel still shows the dialog, with a null title and message.
	 */
	override fun showErrorDialog(errorModel: ErrorModelNew?) {
		intent {
			reduce {
				state.copy(
					errorDialogState = ErrorDialogState.Visible(title = errorModel?.title, message = errorModel?.message)
				)
			}
		}
	}

	override fun hideErrorDialog() {
		intent {
			reduce {
				state.copy(errorDialogState = ErrorDialogState.Gone)
			}
		}
	}
}
