/*
 * Hosts the screen where the user fills in and sends a new request for a service. On creation it
 * either reuses a controller that StateSaver kept from an earlier instance or builds a
 * NewRequestController from the injected models and the launch intent's extras. It then attaches
 * itself as the controller's view through onTakeView. The controller calls back through
 * NewRequestViewOperations to render the request as adapter items, show the calendar and toggle
 * the send button, while clicks in the list go back to the controller. Photo and file picking run
 * as a chain: permission request, then onRequestPermissionsResult, then a MediaHelper picker, then
 * onActivityResult handing each Uri to the controller.
 */
package ru.velrefen.app.screens.requests.new_request

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.velrefen.App
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.StateSaver
import ru.velrefen.app.screens._base.ui.dialog.YesNoDialog
import ru.velrefen.app.screens.main.MainActivity
import ru.velrefen.app.screens.requests.new_request.view_holders.DateTimeItem
import ru.velrefen.app.screens.requests.new_request.view_holders.FileLineViewHolder
import ru.velrefen.app.screens.requests.new_request.view_holders.NewRequestAdapter
import ru.velrefen.app.screens.requests.new_request.view_holders.NewRequestDateViewHolder
import ru.velrefen.app.screens.requests.new_request.view_holders.PhotosLineViewHolder
import ru.velrefen.app.screens.requests.new_request.view_holders.RequestPhotoViewHolder
import ru.velrefen.app.widgets.ItemsCounterView
import ru.velrefen.app.widgets.NavigationSections
import ru.velrefen.data.LocalRepository
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations
import ru.velrefen.domain.interactor.LoginModelOperations
import ru.velrefen.domain.interactor.RequestModelOperations
import ru.velrefen.domain.interactor.ServiceModelOperations
import ru.velrefen.domain.interactor.UserModelOperations
import ru.velrefen.domain.models.AttachedFile
import ru.velrefen.domain.models.ConfigurationItem
import ru.velrefen.domain.models.DatesTimeSlot
import ru.velrefen.domain.models.ObjectDynamicField
import ru.velrefen.domain.models.Request
import ru.velrefen.domain.models.Service
import ru.velrefen.domain.models.TimeSlot
import ru.velrefen.domain.models.adapter_items.AttachedFilesList
import ru.velrefen.domain.models.adapter_items.ContactPersonField
import ru.velrefen.domain.models.adapter_items.RequiredMessage
import ru.velrefen.helpers.AnalyticsHelper
import ru.velrefen.helpers.DatesHelper
import ru.velrefen.helpers.MediaHelper
import ru.velrefen.helpers.ScreensHelper
import ru.velrefen.helpers.StringsHelper
import ru.velrefen.helpers.analytics.AppEvent
import ru.velrefen.utils.requestPermissionList
import ru.velrefen.utils.showNoAccess

@AndroidEntryPoint
open class NewRequestActivity : Hilt_NewRequestActivity(),
    NewRequestViewOperations,
    YesNoDialog.DialogOkListener,
    YesNoDialog.DialogCancelListener,
    PhotosLineViewHolder.OnPhotoClickListener,
    FileLineViewHolder.OnFileClickListener,
    RequestPhotoViewHolder.OnPhotoRemoveClickListener,
    RequestSuccessDialog.SuccessDialogReturnListener,
    RequestSuccessDialog.SuccessDialogShowRequestListener,
    RequestSuccessDialog.DismissDialog {

    /**
     * These five models are passed to NewRequestController only when a new controller is built. A
     * controller restored from StateSaver keeps the models it was created with.
     */
    @Inject
    lateinit var serviceModel: ServiceModelOperations

    @Inject
    lateinit var configurationItemInfoModel: ConfigurationItemInfoModelOperations

    @Inject
    lateinit var requestModel: RequestModelOperations

    @Inject
    lateinit var userModel: UserModelOperations

    @Inject
    lateinit var loginModel: LoginModelOperations

    /**
     * Created in onCreate from the fragment manager and used to hold the controller under TAG
     * across recreation. onDestroy only stores the controller when this has been set.
     */
    private var stateSaver: StateSaver<NewRequestControllerOperations<NewRequestViewOperations>>? = null
    /**
     * Either restored from stateSaver or created by initController. onCreate sets it before
     * onTakeView, and every view callback and click handler below relies on that.
     */
    private lateinit var controller: NewRequestControllerOperations<NewRequestViewOperations>

    /**
     * Runtime permissions asked before any picker opens, chosen by API level. From TIRAMISU, media
     * images replace external storage read, and below Q the write permission is also asked. CAMERA
     * is in every set, but the permission handlers only look at the first two results.
     */
    private val permission: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA,
        )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
        )
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    override fun getLayoutId() = R.layout.screen_new_request_activity

    /**
     * Built on first access, which is in initRecyclerView during onCreate. The same instance then
     * receives all items and listeners for the activity's lifetime.
     */
    private val adapter by lazy { NewRequestAdapter(layoutInflater) }

    /**
     * Bound in onCreate; showServiceInfo and updateButtonText drive the visibility, enabled state
     * and text of these three views.
     */
    private lateinit var sendRequestButton: Button
    private lateinit var offerLink: TextView
    private lateinit var itemsCounterView: ItemsCounterView

    /**
     * Order matters here: the list and toolbar are wired first, and the views are bound before the
     * controller can call back into this activity through onTakeView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbarButtons()
        initRecyclerView()
        // Hidden until the controller calls setVisibleScreen, so the list is not shown before the
        // controller has filled it.
        findViewById<View>(R.id.screenNewRequest)!!.visibility = View.INVISIBLE

        sendRequestButton = findViewById<Button>(R.id.send_request_button)!!
        offerLink = findViewById<TextView>(R.id.contract_offer_text)!!
        itemsCounterView = findViewById<ItemsCounterView>(R.id.items_counter)!!

        stateSaver = StateSaver(supportFragmentManager)

        // On a fresh instance the lateinit field is never initialized, so this check passes. A
        // controller saved under TAG is taken when present, so the controller and everything it
        // holds survive recreation of the activity.
        if (!::controller.isInitialized) {
            if (stateSaver!!.get(TAG) != null) {
                @Suppress("UNCHECKED_CAST")
                controller = stateSaver!!.get(TAG)!! as NewRequestControllerOperations<NewRequestViewOperations>
            } else {
                initController()
            }
        }

        // This runs on both paths, so a restored controller also gets the address from the current
        // intent. When the extra is absent, null is passed.
        controller.setAddress(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("ServiceInfoActivity.EXTRA_ADDRESS", ConfigurationItem::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("ServiceInfoActivity.EXTRA_ADDRESS") as? ConfigurationItem
            }
        )
        // The second argument tells the controller whether the activity is being recreated from
        // saved state.
        controller.onTakeView(this, savedInstanceState != null)

        AnalyticsHelper.sendScreenEvent("Новая заявка")
    }

    /**
     * Each adapter callback is routed to a method of this activity. Callbacks that deliver a
     * nullable field or file force it non-null with !!, so a null from the adapter would throw.
     */
    private fun initRecyclerView() {
        val requestInfoList = findViewById<RecyclerView>(R.id.request_info_list)!!
        requestInfoList.layoutManager = LinearLayoutManager(App.context)
        adapter.setOnPhotoClickListener(this)
        adapter.setOnFileClickListener(this)
        adapter.setOnPhotoRemoveClickListener { attachedPhotoFile: AttachedFile? ->
            onRemoveClicked(attachedPhotoFile!!)
        }
        adapter.setOnNewRequestChangeListener { onNewRequestChanged() }

        adapter.setObjectDynamicDateFieldClickListener { objectDynamicField: ObjectDynamicField? ->
            onObjectDynamicDateFieldClicked(
                objectDynamicField!!
            )
        }
        adapter.setObjectDynamicTimeFieldClickListener { objectDynamicField: ObjectDynamicField? ->
            onObjectDynamicTimeFieldClicked(
                objectDynamicField!!
            )
        }
        adapter.setObjectDynamicDateTimeFieldClickListener { objectDynamicField: ObjectDynamicField? ->
            onObjectDynamicDateTimeFieldClicked(
                objectDynamicField!!
            )
        }
        adapter.setOnDynamicImageAddClickListener { field: ObjectDynamicField? ->
            onDynamicImageAddClicked(
                field
            )
        }
        adapter.setOnDynamicImageRemoveClickListener { field: ObjectDynamicField? ->
            onDynamicImageRemoveClicked(
                field
            )
        }

        adapter.setFragmentActivity(this)
        // A date chosen in the calendar item goes straight to the controller through
        // setSelectDate.
        adapter.setOnDateSelectListener(object : NewRequestDateViewHolder.OnDateSelectListener {
            override fun onDateSelect(year: Int, monthOfYear: Int, dayOfMonth: Int) {
                setSelectDate(year, monthOfYear, dayOfMonth)
            }
        })
        requestInfoList.adapter = adapter
    }

    private fun setSelectDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        controller.setSelectDate(year, monthOfYear, dayOfMonth)
    }

    override fun setVisibleScreen() {
        findViewById<View>(R.id.screenNewRequest)!!.visibility = View.VISIBLE
    }

    /**
     * Replaces any existing DateTimeItem with a new one at index 1, right after the Request that
     * showRequestInfo puts first. The adapter must already hold at least one item, or the insert
     * at index 1 throws.
     */
    override fun initCalendar(
        timeSlots: List<DatesTimeSlot>,
        datesTimeSlot: DatesTimeSlot?,
        timeSlot: TimeSlot?
    ) {
        adapter.removeItemsByType(DateTimeItem::class.java)
        // The calendar item takes the domain.models_old copies of the slots.
        val oldTime = { t: TimeSlot -> ru.velrefen.domain.models_old.TimeSlot(t.from, t.to) }
        // Each slot is copied field by field into the models_old types. A null times list, a null
        // selected date and a null selected time stay null.
        val oldDates = { d: DatesTimeSlot -> ru.velrefen.domain.models_old.DatesTimeSlot(d.date, d.times?.map(oldTime)) }
        adapter.items.add(1, DateTimeItem(timeSlots.filterNotNull().map(oldDates), datesTimeSlot?.let(oldDates), timeSlot?.let(oldTime)))
        // A whole-list refresh is used because removing and inserting shifts item positions.
        adapter.notifyDataSetChanged()
    }

    override fun setSendButtonEnabled(enabled: Boolean) {
        sendRequestButton.isEnabled = enabled
    }

    /**
     * Hands the url to whichever app handles ACTION_VIEW, started in a new task because of the
     * flag.
     */
    override fun showMustUrl(url: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        // Static flag that is true while this screen is between onStart and onStop; other code can
        // read it through the companion.
        IS_ACTIVE = true
    }

    override fun onStop() {
        super.onStop()
        IS_ACTIVE = false
    }

    /**
     * The close button is optional in the layout, hence the safe call. Closing tracks a cancel
     * event and reports RESULT_CANCELED to the caller.
     */
    private fun initToolbarButtons() {
        val closeButton = findViewById<View?>(R.id.close_button)
        closeButton?.setOnClickListener {
            AnalyticsHelper.trackEvent(AppEvent.ServiceCancel())
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun getToolbarTextColor(): Int {
        return R.color.on_bkg_main_forced
    }

    /**
     * Runs only when no saved controller exists. It reads the launch extras: the start source
     * (empty string when missing), the address, either a service id or a system service name, and
     * optionally a subject and a parent request id.
     */
    private fun initController() {
        controller = NewRequestController(
            serviceModel, requestModel, userModel, configurationItemInfoModel, loginModel
        )

        controller.setSource(intent.getStringExtra(EXTRA_START_SOURCE) ?: "")

        controller.setAddress(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("ServiceInfoActivity.EXTRA_ADDRESS", ConfigurationItem::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("ServiceInfoActivity.EXTRA_ADDRESS") as? ConfigurationItem
            }
        )

        // setShowSubject is only called on this path, so when the controller is restored the
        // adapter keeps its own default for this flag.
        adapter.setShowSubject(LocalRepository.getInstance().isShowSubjectInRequest)

        // A missing or negative EXTRA_SERVICE_ID selects the system-service path. There,
        // EXTRA_SYSTEM_SERVICE_NAME must be present or the !! throws.
        val serviceId = intent.getLongExtra(EXTRA_SERVICE_ID, -1L)
        if (serviceId < 0) {
            val systemServiceName = intent.getStringExtra(EXTRA_SYSTEM_SERVICE_NAME)
            controller.setSystemServiceName(systemServiceName!!)
            // A case-insensitive match against the localized common-questions string hides the
            // subject even when the repository setting enables it.
            if (App.context.getString(R.string.common_questions).equals(systemServiceName, ignoreCase = true)) {
                adapter.setShowSubject(false)
            }
        } else {
            controller.setServiceId(serviceId)
        }

        if (intent != null) {
            // An absent parent id reads as -1 and becomes null, so setParentRequestId is only
            // called with another value. A real id of -1 cannot be told apart from absence.
            val parentRequestId = intent.getIntExtra(EXTRA_PARENT_REQUEST_ID, -1).let {
                if (it != -1) it else null
            }
            intent.getStringExtra(EXTRA_SUBJECT)?.let {
                controller.setSubject(it)
            }
            parentRequestId?.let {
                controller.setParentRequestId(it)
            }
        }
    }

    override fun updateObjectDynamicField(objectDynamicField: ObjectDynamicField?) {
        adapter.updateObjectDynamicField(objectDynamicField)
    }

    override fun showDebtInfo() {
        showAlertDialogBlockedService(true)
    }

    /**
     * Chains two pickers: the time picker opens only from the date callback, and the field is
     * written and refreshed in the adapter once both a date and a time are known.
     */
    private fun onObjectDynamicDateTimeFieldClicked(objectDynamicField: ObjectDynamicField) {
        DatesHelper.showDatePicker(this) { _, year, monthOfYear, dayOfMonth ->
            DatesHelper.showTimePicker(this) { _, hourOfDay, minute ->
                objectDynamicField.setDateTimeValue(
                    year,
                    monthOfYear,
                    dayOfMonth,
                    hourOfDay,
                    minute
                )
                adapter.updateObjectDynamicField(objectDynamicField)
            }
        }
    }

    /**
     * Only the hour and minute are written; the adapter then redraws that field.
     */
    private fun onObjectDynamicTimeFieldClicked(objectDynamicField: ObjectDynamicField) {
        DatesHelper.showTimePicker(this) { _, hourOfDay, minute ->
            objectDynamicField.setTimeValue(hourOfDay, minute)
            adapter.updateObjectDynamicField(objectDynamicField)
        }
    }

    private fun onObjectDynamicDateFieldClicked(objectDynamicField: ObjectDynamicField) {
        DatesHelper.showDatePicker(this) { _, year, monthOfYear, dayOfMonth ->
            objectDynamicField.setDateValue(year, monthOfYear, dayOfMonth)
            adapter.updateObjectDynamicField(objectDynamicField)
        }
    }

    /**
     * Remembers which dynamic field asked for an image before the permission request. The picked
     * Uri comes back later in onActivityResult, and addDynamicPhoto receives only the Uri, not the
     * field.
     */
    private fun onDynamicImageAddClicked(field: ObjectDynamicField?) {
        controller.setLastClickedDynamicImage(field!!)
        requestPermissionList(permission, REQUEST_IMAGE_LIST_DYNAMIC)
    }

    private fun onDynamicImageRemoveClicked(field: ObjectDynamicField?) {
        controller.removeDynamicImage(field!!)
    }

    /**
     * Called by the adapter whenever the request's contents change, so the adapter can refresh its
     * button state.
     */
    private fun onNewRequestChanged() {
        adapter.updateButton()
    }

    /**
     * productCount is the counter view's current value, passed on to the controller with the send.
     */
    private fun onSendClicked(productCount: Int) {
        AnalyticsHelper.trackEvent(AppEvent.ServiceSend())
        controller.createRequest(productCount)
    }

    /**
     * The controller drops the file, then the whole list is redrawn so the photo cell disappears.
     */
    override fun onRemoveClicked(attachedPhotoFile: AttachedFile) {
        controller.removePhoto(attachedPhotoFile)
        adapter.notifyDataSetChanged()
    }

    override fun onPhotoClicked() {
        checkStoragePermission()
    }

    private fun checkStoragePermission() {
        requestPermissionList(permission, REQUEST_IMAGE_LIST)
    }

    /**
     * needSize is the remaining capacity, maxCountFile minus addedPhotosCount. For example, with a
     * maximum of 5 and 3 added it is 2 and the permission request goes ahead; with 5 added it is 0
     * and the click does nothing.
     */
    override fun onFileClicked() {
        val maxCountFile = controller.maxCountFile
        val needSize = maxCountFile - controller.addedPhotosCount
        if (needSize > 0) {
            requestPermissionList(permission, REQUEST_FILE)
        }
    }

    /**
     * Opens MediaHelper's image picker. For the request's photo list the picker is capped at the
     * remaining capacity, and for a dynamic field it allows exactly one image. Other request codes
     * do nothing.
     */
    private fun showAddPhotoVariantsDialog(requestCode: Int) {
        AnalyticsHelper.trackEvent(AppEvent.ServiceFiles())
        when (requestCode) {
            REQUEST_IMAGE_LIST -> {
                val needSize = controller.maxCountFile - controller.addedPhotosCount
                if (needSize > 0) {
                    MediaHelper.imagePicker(this, requestCode, needSize)
                }
            }

            REQUEST_IMAGE_LIST_DYNAMIC -> MediaHelper.imagePicker(this, requestCode, 1)
            else -> {}
        }
    }

    override fun showAddPhotoError() {
        showIconMessage(getString(R.string.select_picture_error))
    }

    /**
     * A null request leaves the screen as it is. Otherwise the item order is: the request, its
     * visible dynamic fields, the photo and text-file lists when enabled, the contact person, and
     * the required-fields note. initCalendar relies on the request being at index 0.
     */
    override fun showRequestInfo(request: Request?, cachedConfigurationItem: ConfigurationItem?) {
        if (request == null) {
            return
        }
        showServiceInfo(request.service)
        val itemList: MutableList<Any?> = ArrayList()

        itemList.add(request)

        // When a cached configuration item is given, each visible field whose name contains the
        // localized personal-account label is prefilled with that item's account number. That item
        // must then have a personalAccount, or the !! throws.
        cachedConfigurationItem?.let {
            for (field in request.getVisibleObjectDynamicFields()) {
                if (field.name.contains(getString(R.string.number_ls))) {
                    val personalAccount = it.personalAccount!!
                    field.setValue(personalAccount.number)
                }
            }
        }

        itemList.addAll(request.getVisibleObjectDynamicFields())

        // Both lists are capped at controller.maxCountFile and differ only in their source
        // collection and the flag passed third. A null collection is shown as an empty list.
        if (LocalRepository.getInstance().isShowPhotoInRequest) {
            val photos = request.files ?: ArrayList()
            val file = AttachedFilesList(photos, photos.size, true)
            file.setPhotoMaxCount(controller.maxCountFile)
            itemList.add(file)

            val files = request.textFiles ?: ArrayList()
            val textFile = AttachedFilesList(files, files.size, false)
            textFile.setPhotoMaxCount(controller.maxCountFile)
            itemList.add(textFile)
        }

        if (request.isShowContactPerson) {
            itemList.add(ContactPersonField(request))
        }

        if (request.hasRequiredFields()) {
            itemList.add(RequiredMessage())
        }

        //подготовка листнера на кнопку
        sendRequestButton.isEnabled = !request.isCreationLoading
        sendRequestButton.setOnClickListener {
            // Both the dynamic fields and the contact person must pass validation; otherwise only
            // an error message is shown and nothing is sent.
            if (request.validateRequestDynamicFields() && request.isContactPersonValid) {
                onSendClicked(itemsCounterView.counterValue)
            } else {
                showIconMessage(getString(R.string.required_fields_error))
            }
        }

        adapter.setItems(itemList)
        //обновление списка
        adapter.notifyDataSetChanged()
    }

    /**
     * A null service leaves the button, counter and offer link as they were.
     */
    private fun showServiceInfo(service: Service?) {
        service?.let {
            val isEnabled = service.isTicketOrderEnable()
            sendRequestButton.visibility = if (isEnabled) View.VISIBLE else View.GONE

            // The counter is shown only when the service has a non-empty product name. Its limits
            // are applied only when they are positive, so a minimum or maximum of 0 leaves the
            // counter's own limit in place.
            val isShowCounter = !TextUtils.isEmpty(service.productName)
            itemsCounterView.visibility = if (isShowCounter) View.VISIBLE else View.GONE
            if (service.productMaxCount > 0) {
                itemsCounterView.setMaxValue(service.productMaxCount)
            }
            if (service.productMinCount > 0) {
                itemsCounterView.setMinValue(service.productMinCount)
            }
            if (isShowCounter) {
                itemsCounterView.setItemPrice(service.price)

                itemsCounterView.setPriceChangeListener { totalPrice, count ->
                    updateButtonText(service, totalPrice, count)
                }
            }

            // The starting state uses productMinCount as the count. That always satisfies the
            // lower bound, so the button starts enabled unless a positive maximum is below the
            // minimum, for example a minimum of 3 with a maximum of 2.
            updateButtonText(service, itemsCounterView.totalPrice, service.productMinCount)

            // The link color goes into the format string as its decimal int value, and
            // Html.fromHtml then renders the resulting markup.
            val linkColor = resources.getColor(R.color.on_bkg_link)
            offerLink.text =
                Html.fromHtml(getString(R.string.i_agree_with, linkColor.toString()))

            // The offer link is shown only when the service both needs it and allows ordering.
            val isShowLink = service.needsShowContractOfferLink() && service.isTicketOrderEnable()
            offerLink.visibility = if (isShowLink) View.VISIBLE else View.GONE

            offerLink.setOnClickListener {
                val contractUrlOffer = service.contractOfferUrl
                onContractOfferLinkClick(contractUrlOffer)
            }
        }
    }

    /**
     * Picks the label: the order text for marketplace services, otherwise the send text. When the
     * total is above zero, a non-marketplace service switches to the pay-after text, and the total
     * word and the price formatted with the 0.## pattern are appended.
     */
    private fun updateButtonText(service: Service, totalPrice: Float, count: Int) {
        var text = getString(R.string.send_service)
        if (service.isMarketplace) {
            text = getString(R.string.order_service)
        }
        if (totalPrice > 0) {
            if (!service.isMarketplace) {
                text = getString(R.string.pay_after_one_click)
            }
            text += String.format(
                " %s %s",
                getString(R.string.total_price_article),
                StringsHelper.getFormattedPrice(totalPrice.toDouble(), "0.##", true)
            )
        }
        // The button is enabled only when the count lies within the inclusive range
        // [productMinCount, productMaxCount]. If the maximum is 0 or less, there is no upper
        // bound.
        if (count >= service.productMinCount && (service.productMaxCount <= 0 || count <= service.productMaxCount)) {
            // Example: with a minimum of 1 and a maximum of 3, counts 1 to 3 enable the button
            // while 0 or 4 disable it; with a maximum of 0, a count of 10 still enables it.
            sendRequestButton.isEnabled = true
            sendRequestButton.isClickable = true
        } else {
            sendRequestButton.isEnabled = false
            sendRequestButton.isClickable = false
        }
        sendRequestButton.text = text
    }

    /**
     * RESULT_OK is set before the dialog opens and stays unless the dialog's return button
     * replaces it. The request must be non-null.
     */
    override fun closeWithSuccess(request: Request?) {
        setResult(RESULT_OK)
        showSuccessDialogOnRequestCreate(request!!.id, this)
    }

    /**
     * Only the repeat dialog's OK retries creation, using the counter's current value; OK from
     * other dialogs is ignored.
     */
    override fun onOkClicked(requestCode: Int) {
        if (requestCode == REQUEST_REPEAT_REQUEST) {
            //повторить заявку
            controller.createRequest(itemsCounterView.counterValue)
        }
    }

    /**
     * Declining the repeat ends the screen as cancelled.
     */
    override fun onCancelClicked(requestCode: Int) {
        if (requestCode == REQUEST_REPEAT_REQUEST) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Any result other than RESULT_OK is ignored, so a cancelled picker changes nothing. Every
     * branch that reads data skips the work when data is null, except the time-slot branch.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_IMAGE_LIST -> {
                //полученное списка файлов или одного
                data?.let {
                    // Prefers the Uri list under photo_path_list and falls back to MediaHelper's
                    // reading of the gallery result when that extra is missing.
                    val files = data.getParcelableArrayListExtra<Uri>("photo_path_list")
                    if (files == null) {
                        addPhoto(MediaHelper.getGalleryListPath(data)!!)
                    } else {
                        addPhoto(files)
                    }
                }
            }

            REQUEST_IMAGE_LIST_DYNAMIC -> {
                //полученное списка файлов или одного
                data?.let {
                    val objectFiles = data.getParcelableArrayListExtra<Uri>("photo_path_list")
                    if (objectFiles == null) {
                        addDynamicPhoto(MediaHelper.getGalleryListPath(data))
                    } else {
                        addDynamicPhoto(objectFiles)
                    }
                }
            }

            // A missing list adds nothing, and a null entry inside the list would throw.
            REQUEST_FILE -> {
                //полученное списка файлов
                data?.let {
                    val files = data.getParcelableArrayListExtra<Uri?>("photo_path_list")
                    files?.let { fileList ->
                        fileList.forEach { uri ->
                            controller.addFile(uri!!)
                        }
                    }
                }
            }

            // Both data and the time slot in it are forced non-null. Besides setting the time, any
            // Uris under the same list key are added as files.
            YOUR_REQUEST_TIME -> {
                val currentTime: TimeSlot? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data!!.getParcelableExtra("TimeSlotPickerActivity.EXTRA_CURRENT_TIME_SLOT", TimeSlot::class.java)
                } else {
                    data!!.getParcelableExtra<Parcelable>("TimeSlotPickerActivity.EXTRA_CURRENT_TIME_SLOT") as? TimeSlot
                }
                controller.setSelectTime(currentTime!!)

                val files = data.getParcelableArrayListExtra<Uri?>("photo_path_list")
                files?.let { fileList ->
                    fileList.forEach { uri ->
                        controller.addFile(uri!!)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Each Uri goes to the controller separately; an empty list does nothing.
     */
    private fun addDynamicPhoto(objectFiles: List<Uri>) {
        objectFiles.forEach { uri ->
            controller.addDynamicPhoto(uri)
        }
    }

    /**
     * Each Uri goes to the controller one by one, in list order.
     */
    private fun addPhoto(photos: List<Uri>) {
        photos.forEach { uri ->
            controller.addPhoto(uri)
        }
    }

    private fun onContractOfferLinkClick(contractUrlOffer: String?) {
        ScreensHelper.openUrlInBrowser(this, contractUrlOffer)
    }

    /**
     * When the start source maps to a section, MainActivity is opened on that section and this
     * activity is not finished here. Otherwise the screen finishes with the custom result code.
     */
    override fun onSuccessDialogReturnClicked() {
        val section = getSection(intent.getStringExtra(EXTRA_START_SOURCE))
        if (section != null) {
            startActivity(MainActivity.getOpenNavigationScreenIntent(section, this))
        } else {
            setResult(RETURN_FROM_NEW_REQUEST_RESULT)
            finish()
        }
    }

    override fun onSuccessDialogShowRequestClicked() {
        // Reads the id that showSuccessDialogOnRequestCreate stored in this activity's intent, or
        // -1 if it was never stored.
        startActivity(MainActivity.getRequestOpenIntent(intent.getLongExtra(EXTRA_REQUEST_ID, -1), this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The controller is put back under TAG whenever the activity is destroyed, so the next
        // onCreate can find it.
        stateSaver?.put(TAG, controller)
    }

    /**
     * Each known code goes ahead only when the first two results are granted. That covers the read
     * permission and CAMERA, except below Q, where position 1 holds the write permission instead.
     * Unknown codes go to the superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_IMAGE_LIST -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showAddPhotoVariantsDialog(REQUEST_IMAGE_LIST)
            } else {
                showNoAccess(REQUEST_IMAGE_LIST)
            }

            REQUEST_IMAGE_LIST_DYNAMIC -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showAddPhotoVariantsDialog(REQUEST_IMAGE_LIST_DYNAMIC)
            } else {
                showNoAccess(REQUEST_IMAGE_LIST_DYNAMIC)
            }

            // Capacity is recomputed when the grant arrives and used as the file picker's limit.
            REQUEST_FILE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                val maxCountFile = controller.maxCountFile
                val needSize = maxCountFile - controller.addedPhotosCount
                MediaHelper.filePicker(this, REQUEST_FILE, needSize)
            } else {
                showNoAccess(REQUEST_FILE)
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Delegates to the extension function with the same permission set that was requested.
     */
    private fun showNoAccess(requestCode: Int) {
        showNoAccess(permission, requestCode)
    }

    override fun showBackButton(): Boolean {
        return true
    }

    /**
     * When the success dialog is dismissed, the controller is asked to show its advertisement.
     */
    override fun onDismissDialog() {
        controller.showAdvertisement()
    }

    companion object {
        /**
         * Intent extra keys read by this screen. EXTRA_REQUEST_ID is also written into this
         * activity's own intent after a successful create.
         */
        const val EXTRA_SERVICE_ID: String = "NewRequestActivity.EXTRA_SERVICE_ID"
        const val EXTRA_SYSTEM_SERVICE_NAME: String = "NewRequestActivity.EXTRA_SYSTEM_SERVICE_NAME"
        const val EXTRA_PARENT_REQUEST_ID: String = "ParentRequestId"
        const val EXTRA_SUBJECT: String = "ServiceSubject"
        const val EXTRA_REQUEST_ID: String = "requestId"

        const val EXTRA_START_SOURCE: String = "startSource"

        /**
         * Values for EXTRA_START_SOURCE. Only SEARCH, SERVICES_LIST and MAIN change the success
         * button text and the return target; any other value gets the default.
         */
        const val SOURCE_MAIN: String = "SOURCE_MAIN"
        const val SOURCE_SEARCH: String = "SOURCE_SEARCH"
        const val SOURCE_SERVICES_LIST: String = "SOURCE_SERVICES_LIST"
        const val SOURCE_PAYMENTS: String = "SOURCE_PAYMENTS"
        const val SOURCE_NEWS: String = "SOURCE_NEWS"
        const val SOURCE_OTHERS: String = "SOURCE_OTHERS"

        /**
         * Request codes for permissions, pickers and dialogs. They must differ from each other so
         * onRequestPermissionsResult, onActivityResult and onOkClicked can tell the flows apart.
         */
        private const val REQUEST_IMAGE_LIST = 1206

        private const val REQUEST_FILE = 1256

        private const val REQUEST_IMAGE_LIST_DYNAMIC = 1218

        private const val REQUEST_REPEAT_REQUEST = 1212

        /**
         * A result code rather than a request code, returned when the success dialog's return
         * button has no section to open.
         */
        private const val RETURN_FROM_NEW_REQUEST_RESULT: Int = 1252

        private const val YOUR_REQUEST_TIME: Int = 1259


        var IS_ACTIVE: Boolean = false

        /**
         * Key under which StateSaver holds the controller between instances.
         */
        val TAG: String = NewRequestActivity::class.java.name ?: "NewRequestActivity"

        /**
         * A null activity does nothing. The id is written into the activity's intent so the
         * show-request button can read it later. Example: a start source of SOURCE_SEARCH gives
         * the to-service button text, while an absent or empty one gives the back text.
         */
        fun showSuccessDialogOnRequestCreate(requestId: Long, activity: AppCompatActivity?) {
            if (activity == null) {
                return
            }
            val text = activity.getString(R.string.request_created_text, requestId)
            val startFrom = activity.intent.getStringExtra(EXTRA_START_SOURCE)
            val buttonTextId = if (TextUtils.isEmpty(startFrom) || startFrom == null) {
                R.string.request_created_main_button_back
            } else when (startFrom) {
                SOURCE_SEARCH, SOURCE_SERVICES_LIST -> R.string.request_created_main_button_to_service
                SOURCE_MAIN -> R.string.request_created_main_button
                else -> R.string.request_created_main_button_back
            }
            val buttonText = activity.getString(buttonTextId)
            activity.intent.putExtra(EXTRA_REQUEST_ID, requestId)
            RequestSuccessDialog.open(activity, text, buttonText)
        }

        /**
         * Maps SEARCH and SERVICES_LIST to the services section and MAIN to the dashboard; any
         * other value, including null, gives null.
         */
        fun getSection(startFrom: String?): NavigationSections? {
            return when (startFrom) {
                SOURCE_SEARCH, SOURCE_SERVICES_LIST -> NavigationSections.SERVICES
                SOURCE_MAIN -> NavigationSections.DASHBOARD
                else -> null
            }
        }
    }
}
