/*
 * Shows one request's details as a list, with the data supplied by a controller that receives this
 * fragment as its view through onTakeView and calls back into showRequest, showPayments and the
 * loading toggles. The request id travels through the fragment arguments: setInfo stores it, and
 * onCreateViewCustom reads it and hands it to the controller. Taps in the adapter lead to a
 * clipboard copy, file downloads, the payments or rating screens, or a new-request activity for
 * sending the request back. Below Android Q, downloads need write-storage permission, and request
 * code 1200 links the permission request to its result handler.
 */
package ru.velrefen.app.screens.requests.details.info

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.PlaceholderFragment
import ru.velrefen.app.screens.attachment.AttachmentActivity
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.app.screens.requests.details.OnPageSelectedListener
import ru.velrefen.app.screens.requests.details.RequestNumberCopyClickListener
import ru.velrefen.app.screens.requests.details.info.view_holders.RequestFullInfoAdapter
import ru.velrefen.app.screens.requests.details.info.view_holders.RequestMinInfoViewHolder
import ru.velrefen.app.screens.requests.details.info.view_holders.RequestPaymentsButtonViewHolder
import ru.velrefen.app.screens.requests.new_kpp_request.NewKppRequestActivity
import ru.velrefen.app.screens.requests.new_request.NewRequestActivity
import ru.velrefen.databinding.FragmentRequestInfoBinding
import ru.velrefen.domain.interactor.FileModelOperations
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.Attachment
import ru.velrefen.domain.models.Request
import ru.velrefen.helpers.MediaHelper
import ru.velrefen.utils.goToSettings
import ru.velrefen.utils.haveStoragePermission
import ru.velrefen.utils.requestPermissionList
import ru.velrefen.utils.showNoAccess

@AndroidEntryPoint
class RequestInfoFragment : Hilt_RequestInfoFragment(), RequestFullInfoViewOperations, OnPageSelectedListener {

	private lateinit var binding: FragmentRequestInfoBinding
	/**
	 * Created once per fragment instance, so it outlives view recreation, and released in
	 * onDetach.
	 */
	private lateinit var controller: RequestInfoControllerOperations<RequestFullInfoViewOperations>
	private lateinit var requestNumberCopyClickListener: RequestNumberCopyClickListener
	private lateinit var adapter: RequestFullInfoAdapter
	/**
	 * Hilt fills these injected models in onAttach, so they are ready before onCreateViewCustom
	 * builds the controller.
	 */
	@Inject lateinit var serviceModel: ServiceModelOperations
	@Inject lateinit var requestModel: RequestModelOperations
	@Inject lateinit var fileModel: FileModelOperations
	@Inject lateinit var loginModel: LoginModelOperations
	/**
	 * The same array is used to request the permission, check it and report missing access.
	 */
	private val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

	/**
	 * Reuses any existing arguments bundle so other entries survive. Call this before the view is
	 * created, because onCreateViewCustom is where the id is read.
	 */
	fun setInfo(requestId: Long) {
		val arguments = this.arguments ?: Bundle()
		arguments.putLong(ARG_REQUEST_ID, requestId)
		this.arguments = arguments
	}

	override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?): View {
		binding = FragmentRequestInfoBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}

	override fun onCreateViewCustom(
			inflater: LayoutInflater?,
			container: ViewGroup?,
			savedInstanceState: Bundle?,
			view: View?
	) {
		// A new adapter is made each time the view is created, and onViewCreated attaches its
		// listeners.
		adapter = RequestFullInfoAdapter(inflater)

		if (!::controller.isInitialized) {
			controller = RequestInfoController(serviceModel, requestModel, fileModel, loginModel)
		}

		// A missing bundle and a missing key both give -1. In that case the controller is not
		// given a new id and keeps whatever it had.
		val requestId = this.arguments?.getLong(ARG_REQUEST_ID, -1) ?: -1
		if (requestId != -1L) {
			controller.setRequestId(requestId)
		}

		// The flag is true when the view is being restored from saved state.
		controller.onTakeView(this, (savedInstanceState != null))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.requestInfoList.layoutManager = LinearLayoutManager(requireContext())

		adapter.setOnSendBackForRevisionClickListener { sendBackForRevision(it) }
		adapter.setOnSetRatingClickListener { setRating(it) }
		adapter.setOnImageRemoveClickListener { controller.removeNotUploadedPhoto(it) }
		adapter.setOnRequestNumberClick(object : RequestMinInfoViewHolder.RequestNumberClick {
			override fun onRequestNumberClick(text: String) {
				onCopyRequestNumber(text)
			}
		})
		// Image and request-attachment taps go through the controller's download. File and
		// dynamic-attachment taps use the local downloadFile, which checks permission first.
		adapter.setOnImageClickListener {
			controller.downloadFile(it.url, it.name)
		}
		adapter.setOnFileClickListener { onFileClicked(it) }
		adapter.setOnDynamicAttachmentClickListener { onAttachmentClicked(it) }
		adapter.setOnRequestAttachmentClickListener {
			controller.downloadFile(it.url, it.name)
		}
		adapter.setRequestPayClickListener(object : RequestPaymentsButtonViewHolder.OnRequestPayClickListener {
			override fun onRequestShowPaymentsClicked(request: Request) {
				this@RequestInfoFragment.onRequestShowPaymentsClicked(request)
			}
		})
		binding.requestInfoList.adapter = adapter

		// If this page is already the visible one, loading starts right away. Otherwise it waits
		// for onPageSelected.
		if (userVisibleHint) {
			onPageSelected()
		}
	}

	private fun onCopyRequestNumber(text: String) {
		val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		clipboard.setPrimaryClip(ClipData.newPlainText("Copied Text", text))
		// This is a lateinit field, so a tap before setRequestNumberCopyClickListener has been
		// called throws UninitializedPropertyAccessException.
		requestNumberCopyClickListener.onRequestNumberCopyClicked()
	}

	override fun onPageSelected() {
		controller.loadPage()
	}

	override fun onDetach() {
		super.onDetach()
		controller.onLossView()
	}

	override fun showRequest(infoList: List<Any>) {
		// Each call replaces the whole list: it clears the items, inserts the new ones at position
		// 0 and redraws everything.
		adapter.items.clear()
		adapter.addItems(0, infoList)
		adapter.notifyDataSetChanged()
	}

	override fun updateRequestInfo(request: Request) {
		val activity = activity
		// The update is only forwarded when the host is MainActivity; any other host ignores it.
		if (activity is MainActivity) {
			activity.updateRequestInfo(request)
		}
	}

	override fun showLoading() {
		binding.progress.visibility = View.VISIBLE
	}

	override fun hideLoading() {
		binding.progress.visibility = View.GONE
	}

	override fun showPayments(request: Request) {
		adapter.addPayments(request)
	}

	override fun showAttachment(file: String?) {
		AttachmentActivity.open(activity as Context?, file)
	}

	private fun onRequestShowPaymentsClicked(request: Request) {
		val arguments = Bundle()
		// The payments screen receives the id under the same ARG_REQUEST_ID key this fragment
		// uses.
		arguments.putLong(ARG_REQUEST_ID, request.id)
		val activity = this.mainActivity
		activity?.showScreen(
				PlaceholderFragment.NavigationFragmentScreen.FRAGMENT_REQUEST_PAYMENTS,
				arguments
		)
	}

	private fun onAttachmentClicked(attachment: Attachment) {
		downloadFile(attachment.url, attachment.name)
	}

	private fun onFileClicked(attachment: AttachedFile) {
		downloadFile(attachment.url, attachment.name)
	}

	private fun downloadFile(url: String, name: String) {
		// On API 28 or lower, the download starts only if WRITE_EXTERNAL_STORAGE is granted.
		// Otherwise a request with code 1200 is made, and showNoAccess is called when
		// requestPermissionList returns false. From API 29 the download runs with no check.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			if (ContextCompat.checkSelfPermission(
							requireContext(),
							Manifest.permission.WRITE_EXTERNAL_STORAGE
					) == PackageManager.PERMISSION_GRANTED
			) {
				MediaHelper.downloadFile(
						url,
						name,
						App.context.getString(
								R.string.request_comment_attachment_downloading_description
						),
						name
				)
			} else { //нет доступа
				if (!requireActivity().requestPermissionList(permissions, 1200)) {
					requireActivity().showNoAccess(permissions)
				}
			}
		} else {
			MediaHelper.downloadFile(
					url,
					name,
					App.context.getString(
							R.string.request_comment_attachment_downloading_description
					),
					name
			)
		}
	}

	override fun onRequestPermissionsResult(
			requestCode: Int,
			permissions: Array<String>,
			grantResults: IntArray
	) {
		// A denied or empty result leads to showNoAccess if haveStoragePermission is true, and to
		// the settings screen if not. A granted result starts nothing here, so the file is only
		// fetched on the next tap.
		if (requestCode == 1200) {
			if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				if (requireContext().haveStoragePermission(this.permissions)) {
					requireActivity().showNoAccess(this.permissions)
				} else {
					requireContext().goToSettings()
				}
			}
		} else {
			// Codes other than 1200 are passed on to the superclass.
			super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		}
	}

	fun setRequestNumberCopyClickListener(requestNumberCopyClickListener: RequestNumberCopyClickListener) {
		this.requestNumberCopyClickListener = requestNumberCopyClickListener
	}

	/**
	 * Returns false, so opening this screen does not clear the stack.
	 */
	override fun clearStackBeforeOpen(): Boolean {
		return false
	}

	private fun sendBackForRevision(request: Request) {
		val service = request.service
		// If the request has no service, nothing happens. RECEPTION requests open
		// NewKppRequestActivity and all other types open NewRequestActivity. Both get the service
		// id, subject, parent request id and item as extras, and are started with request code
		// 1252.
		if (service != null) {
			val intent: Intent?
			if (request.type === Request.Type.RECEPTION) {
				intent = Intent(activity as Context?, NewKppRequestActivity::class.java)
			} else {
				intent = Intent(mainActivity as Context?, NewRequestActivity::class.java)
			}
			intent
					.putExtra("NewRequestActivity.EXTRA_SERVICE_ID", service.id)
					.putExtra("ServiceSubject", request.subject)
					.putExtra("ParentRequestId", request.id)
					.putExtra("ServiceInfoActivity.EXTRA_ADDRESS", request.item as Parcelable?)
					.putExtra("startSource", "SOURCE_OTHERS")
			startActivityForResult(intent, 1252)
		}
	}

	private fun setRating(request: Request) {
		val arguments = Bundle()
		// The review screen gets the whole request as a Parcelable under ARG_REQUEST, not just its
		// id.
		arguments.putParcelable("ARG_REQUEST", request as Parcelable?)
		val activity = this.mainActivity
		activity?.showScreen(
				PlaceholderFragment.NavigationFragmentScreen.FRAGMENT_SET_REQUEST_REVIEW,
				arguments
		)
	}

	companion object {
		const val ARG_REQUEST_ID = "RequestId"
	}
}
