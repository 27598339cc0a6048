/*
 * Runs the screen for composing a KPP request. A RecyclerView adapter shows a mixed list of
 * address, request header, dynamic fields, visitors, transports and add buttons, and the activity
 * turns clicks on those items into calls on a controller that holds the request state. The
 * controller is taken back from a StateSaver under TAG or built from intent extras, then bound
 * with onTakeView; onDestroy stores it again so a recreated activity keeps the same state. The
 * controller answers through the view interface (showRequestInfo, showAddress, closeWithSuccess
 * and others), which rebuilds the adapter list. Visitor and transport editing, photo picking and
 * date picking happen in other activities, dialogs or pickers, and their results are passed back
 * to the controller, using request codes for the activities.
 */
package ru.velrefen.app.screens.requests.new_kpp_request;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.AppActivity;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens._base.ui.dialog.DropDownDialog;
import ru.velrefen.app.screens._base.ui.dialog.YesNoExtendedDialog;
import ru.velrefen.app.screens.main.MainActivity;
import ru.velrefen.app.screens.requests.new_kpp_request.new_transport.NewKppTransportActivity;
import ru.velrefen.app.screens.requests.new_kpp_request.new_visitor.KppTransportViewHolder;
import ru.velrefen.app.screens.requests.new_kpp_request.new_visitor.KppVisitorViewHolder;
import ru.velrefen.app.screens.requests.new_kpp_request.new_visitor.NewKppUserActivity;
import ru.velrefen.app.screens.requests.new_kpp_request.view_holders.KppDateFieldViewHolder;
import ru.velrefen.app.screens.requests.new_kpp_request.view_holders.NewKppRequestAdapter;
import ru.velrefen.app.screens.requests.new_request.RequestSuccessDialog;
import ru.velrefen.app.widgets.NavigationSections;
import ru.velrefen.data.LocalRepository;
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.AddTransportButton;
import ru.velrefen.domain.models.AddVisitorButton;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.ObjectDynamicField;
import ru.velrefen.domain.models.Request;
import ru.velrefen.domain.models.Service;
import ru.velrefen.domain.models.adapter_items.AddressSelector;
import ru.velrefen.helpers.DatesHelper;
import ru.velrefen.helpers.MediaHelper;
import ru.velrefen.modern.data.model.KppRequestModel;
import ru.velrefen.modern.data.model.NewKppRequestModel;
import ru.velrefen.modern.data.model.Transport;
import ru.velrefen.data.model.Visitor;
import ru.velrefen.utils.ExtensionsKt;

@AndroidEntryPoint
public class NewKppRequestActivity
        extends AppActivity
        implements NewKppRequestViewOperations, KppDateFieldViewHolder.KppDateClickListener, RequestSuccessDialog.SuccessDialogReturnListener, RequestSuccessDialog.SuccessDialogShowRequestListener, RequestSuccessDialog.DismissDialog, DropDownDialog.DropDownDialogActionListener, DeleteKppUserDialog.DeleteKppUserDialogActionsListener, DeleteKppTransportDialog.DeleteKppTransportDialogActionsListener {
    /**
     * Key under which the controller is stored in and read back from the StateSaver across
     * activity recreation.
     */
    public static final String TAG = "ru.velrefen.app.screens.requests.new_kpp_request.NewKppRequestActivity";
    /**
     * Only showRequestInfo reads this, to decide whether the add-visitor button is listed. Because
     * it checks with <=, ten visitors still show the button, and controller.canAddNewVisitor
     * decides whether a tap opens the form.
     */
    public static final int MAX_VISITORS_COUNT = 10;
    /**
     * Transports share the visitor limit and the same <= check in showRequestInfo.
     */
    public static final int MAX_TRANSPORTS_COUNT = MAX_VISITORS_COUNT;

    /**
     * This and the injected fields below are passed to the controller in initController, so they
     * must be set before onCreate reaches that call.
     */
    @Inject
    KppRequestModel kppRequestModel;

    @Inject
    ServiceModelOperations serviceModel;

    @Inject
    UserModelOperations userModel;

    @Inject
    ConfigurationItemInfoModelOperations configurationItemInfoModel;

    @Inject
    LoginModelOperations loginModel;

    private Button sendRequestButton;
    /**
     * Permission set for the photo request, chosen by API level: 33 and up asks for media images
     * and camera, 29 to 32 for read storage and camera, and older levels also for write storage.
     */
    private final String[] PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA
    }: Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ? new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    }
            : new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Holds the request state for the screen. onDestroy sets it to null after handing it to the
     * StateSaver.
     */
    private NewKppRequestControllerOperations<NewKppRequestViewOperations> controller;
    /**
     * Backed by the fragment manager so the controller outlives a configuration change of this
     * activity.
     */
    private StateSaver<NewKppRequestControllerOperations<NewKppRequestViewOperations>> stateSaver;
    /**
     * Owns the mutable item list that the show methods below edit in place before calling
     * notifyDataSetChanged.
     */
    private NewKppRequestAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.screen_new_kpp_request;
    }

    @Override
    public int getToolbarTextColor() {
        return R.color.on_bkg_main_forced;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // showRequestInfo and showServiceInfo read this button, so it is looked up before the
        // controller is bound at the end of onCreate.
        sendRequestButton = findViewById(R.id.send_request_button);

        RecyclerView infoList = findViewById(R.id.request_info_list);
        infoList.setLayoutManager(new LinearLayoutManager(App.Companion.getContext()));
        adapter = new NewKppRequestAdapter(getLayoutInflater());
        adapter.setOnAddressClickListener(this::onAddressInputClicked);
        adapter.setDateClickListener(this);
        adapter.setObjectDynamicDateFieldClickListener(this::onObjectDynamicDateFieldClicked);
        adapter.setObjectDynamicTimeFieldClickListener(this::onObjectDynamicTimeFieldClicked);
        adapter.setObjectDynamicDateTimeFieldClickListener(this::onObjectDynamicDateTimeFieldClicked);
        adapter.setOnDynamicImageAddClickListener(this::onDynamicImageAddClicked);
        adapter.setOnDynamicImageRemoveClickListener(this::onDynamicImageRemoveClicked);
        adapter.setAddVisitorClickListener(this::onAddVisitorClickListener);
        adapter.setAddTransportClickListener(this::onAddTransportClickListener);
        // Edit goes straight to the controller. Delete first opens a confirmation dialog, whose
        // onDeleteVisitorConfirmed callback reaches the controller.
        adapter.setKppVisitorClickListener(new KppVisitorViewHolder.KppVisitorClickListener() {
            @Override
            public void onEditClicked(Visitor visitor) {
                controller.onEditVisitorSelected(visitor);
            }

            @Override
            public void onDeleteClicked(Visitor visitor) {
                DeleteKppUserDialog.open(NewKppRequestActivity.this, visitor);
            }
        });
        // Same split as visitors: edit via the controller, delete via DeleteKppTransportDialog and
        // onDeleteTransportConfirmed.
        adapter.setKppTransportClickListener(new KppTransportViewHolder.KppTransportClickListener() {
            @Override
            public void onEditClicked(Transport transport) {
                controller.onEditTransportSelected(transport);
            }

            @Override
            public void onDeleteClicked(Transport transport) {
                DeleteKppTransportDialog.open(NewKppRequestActivity.this, transport);
            }
        });
        infoList.setAdapter(adapter);


        // A controller already held by this instance is reused. Otherwise one saved under TAG by
        // an earlier instance is taken, and only when neither exists is a new one built from the
        // intent.
        stateSaver = new StateSaver<>(getSupportFragmentManager());
        if (controller == null) {
            controller = stateSaver.get(TAG);
            if (controller == null) {
                initController();
            }
        }
        // The flag tells the controller whether this view comes from a restored state or a fresh
        // start.
        controller.onTakeView(this, savedInstanceState != null);
    }

    /**
     * Configures a new controller from the launching intent: start source, preselected address,
     * service, and optional subject. Only called when no saved controller exists, so these extras
     * are read once per request.
     */
    private void initController() {
        this.controller = new NewKppRequestController<>(
                serviceModel,
                userModel,
                configurationItemInfoModel,
                kppRequestModel,
                loginModel
        );
        controller.setSource(getIntent().getStringExtra("startSource"));
        ConfigurationItem address = getIntent().getParcelableExtra("ServiceInfoActivity.EXTRA_ADDRESS");
        controller.selectAddress(address);

        // The -1 default marks an absent extra. For example, an intent with only
        // EXTRA_SYSTEM_SERVICE_NAME gives -1 here, so the controller is set up by service name
        // instead of id.
        long serviceId = getIntent().getLongExtra("NewRequestActivity.EXTRA_SERVICE_ID", -1L);
        if (serviceId < 0) {
            String serviceName = getIntent().getStringExtra("NewRequestActivity.EXTRA_SYSTEM_SERVICE_NAME");
            controller.setSystemServiceName(serviceName);
        } else {
            controller.setServiceId(serviceId);
        }


        Intent myIntent = getIntent();
        if (myIntent != null) {
            String serviceSubject = myIntent.getStringExtra("ServiceSubject");
            // The subject is applied only when the extra is present, so the controller keeps its
            // own default otherwise.
            if (serviceSubject != null) {
                controller.setSubject(serviceSubject);
            }
        }
    }

    @Override
    public void updateObjectDynamicField(ObjectDynamicField objectDynamicField) {
        adapter.updateObjectDynamicField(objectDynamicField);
    }

    /**
     * Replaces any earlier address selector and puts the new one at index 0, so the address always
     * heads the list above the request items.
     */
    @Override
    public void showAddress(AddressSelector addressSelector) {
        adapter.removeItemsByType(AddressSelector.class);
        adapter.getItems().add(0, addressSelector);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same replacement as showAddress, for the single fixed address shown as a ConfigurationItem.
     */
    @Override
    public void showSingleAddress(ConfigurationItem configurationItem) {
        adapter.removeItemsByType(ConfigurationItem.class);
        adapter.getItems().add(0, configurationItem);
        adapter.notifyDataSetChanged();
    }

    /**
     * The time picker opens only after a date is chosen, and the field is changed only once both
     * pickers finish; cancelling either leaves it unchanged.
     */
    public void onObjectDynamicDateTimeFieldClicked(ObjectDynamicField objectDynamicField) {
        DatesHelper.showDatePicker(this, (datePicker, year, month, dayOfMonth) -> {
            DatesHelper.showTimePicker(this, (timePicker, hourOfDay, minute) -> {
                objectDynamicField.setDateTimeValue(year, month, dayOfMonth, hourOfDay, minute);
                adapter.updateObjectDynamicField(objectDynamicField);
            });
        });
    }

    public void onObjectDynamicTimeFieldClicked(ObjectDynamicField objectDynamicField) {
        DatesHelper.showTimePicker(this, (timePicker, hourOfDay, minute) -> {
            objectDynamicField.setTimeValue(hourOfDay, minute);
            adapter.updateObjectDynamicField(objectDynamicField);
        });
    }

    public void onObjectDynamicDateFieldClicked(ObjectDynamicField objectDynamicField) {
        DatesHelper.showDatePicker(this, (datePicker, year, month, dayOfMonth) -> {
            objectDynamicField.setDateValue(year, month, dayOfMonth);
            adapter.updateObjectDynamicField(objectDynamicField);
        });
    }

    public void onDynamicImageAddClicked(ObjectDynamicField objectDynamicField) {
        // The field is remembered in the controller so photos returned later in onActivityResult
        // under code 1218 are attached to it. When requestPermissionList returns false,
        // showNoAccess runs; otherwise the gallery opens only if haveStoragePermission also holds.
        controller.setLastClickedDynamicImage(objectDynamicField);
        // 1218 is the photo pick request code
        if (!ExtensionsKt.requestPermissionList(this, PERMISSIONS, 1218)) {
            ExtensionsKt.showNoAccess(this, PERMISSIONS, 1218);
        } else if (ExtensionsKt.haveStoragePermission(this, PERMISSIONS)) {
            showAddPhotoVariantsDialog(1218);
        }
    }

    public void onDynamicImageRemoveClicked(ObjectDynamicField objectDynamicField) {
        controller.removeDynamicImage(objectDynamicField);
    }

    /**
     * Only code 1218 opens the gallery; any other code does nothing.
     */
    private void showAddPhotoVariantsDialog(int requestCode) {
        if (requestCode == 1218) {
            showGallery(requestCode);
        }
    }

    private void showGallery(int requestCode) {
        MediaHelper.imagePicker(this, requestCode, 1);
    }

    @Override
    public void showAddPhotoError() {
        showMessage(getString(R.string.select_picture_error));
    }

    /**
     * Rebuilds the request part of the list from the model. Items of the six request types are
     * removed first, while address items stay, and fresh ones are then appended in this order:
     * header, visible dynamic fields, visitors, transports, add buttons.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showRequestInfo(NewKppRequestModel request) {
        if (request == null) {
            return;
        }
        try {
            showServiceInfo(request.getService());
            adapter.removeItemsByType(NewKppRequestModel.class);
            adapter.removeItemsByType(ObjectDynamicField.class);
            adapter.removeItemsByType(Visitor.class);
            adapter.removeItemsByType(Transport.class);
            adapter.removeItemsByType(AddVisitorButton.class);
            adapter.removeItemsByType(AddTransportButton.class);
            List<Object> list = adapter.getItems();
            list.add(request);
            list.addAll(request.getVisibleObjectDynamicFields());
            List<Visitor> visitors = request.getVisitors();
            list.addAll(visitors);
            List<Transport> transports = request.getTransports();
            list.addAll(transports);

            if (visitors.size() <= MAX_VISITORS_COUNT) {
                list.add(new AddVisitorButton(getString(R.string.kpp_screen_add_visitor)));
            }
            // The add-transport button needs all three: the global setting on, car passes allowed
            // on this request, and the transport count within the limit.
            if (LocalRepository.getInstance().isRequestKppAddTransportEnabled()) {
                // Boolean.TRUE.equals treats a null flag as not allowed.
                if (Boolean.TRUE.equals(request.isCarPassAllowed())) {
                    if (transports.size() <= MAX_TRANSPORTS_COUNT) {
                        list.add(new AddTransportButton(getString(R.string.kpp_screen_add_transport)));
                    }
                }
            }
            // Enabled only when creation loading is exactly FALSE, so a null value also disables
            // the button while a request is being sent.
            sendRequestButton.setEnabled(Boolean.FALSE.equals(request.getCreationLoading()));
            // Each rebuild replaces the listener, so a tap validates the latest model before
            // asking the controller to create the request.
            sendRequestButton.setOnClickListener(view -> {
                if (request.validateRequestDynamicFields()) {
                    controller.createRequest();
                } else {
                    showMessage(getString(R.string.required_fields_error));
                }
            });

            adapter.notifyDataSetChanged();
        } catch (IllegalStateException e) {

        }
    }

    private void onAddressInputClicked() {
        controller.onAddressInputClicked();
    }

    @Override
    public void showDropDownAddressDialog(ArrayList<ConfigurationItem> items) {
        DropDownDialog.open(this, items);
    }

    @Override
    public void showErrorKppMessage() {
        YesNoExtendedDialog.open(
                getSupportFragmentManager(),
                R.drawable.ic_alert, null,
                getString(R.string.kpp_screen_error_no_guests),
                getString(R.string.ok), null, 1253
        );
    }

    @Override
    public void showMustUrl(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the browser run in its own task instead of on top of this screen.
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(browserIntent);
    }


    /**
     * A null service leaves the title and button unchanged. The send button is hidden when ticket
     * ordering is off for the service.
     */
    private void showServiceInfo(Service service) {
        if (service == null) {
            return;
        }
        sendRequestButton.setVisibility(service.isTicketOrderEnable() ? View.VISIBLE : View.GONE);
        setToolbarTitle(service.getName());
    }

    @Override
    public void closeWithSuccess(Request request) {
        // The result is set before the dialog opens, so it is already in place whichever dialog
        // button later ends the screen.
        setResult(RESULT_OK);
        showSuccessDialogOnRequestCreate(request.getId(), this);
    }

    /**
     * Static so other request screens can show the same dialog. The intent must carry startSource,
     * which Objects.requireNonNull checks. SOURCE_MAIN gets the main button text, SOURCE_SEARCH
     * and SOURCE_SERVICES_LIST get the to-service text, and any other source keeps the back text.
     */
    public static void showSuccessDialogOnRequestCreate(long requestId, AppCompatActivity activity) {
        if (activity != null) {
            String message = activity.getString(R.string.request_created_text, requestId);
            String source = Objects.requireNonNull(activity.getIntent().getStringExtra("startSource"));
            String buttonText  = activity.getString(R.string.request_created_main_button_back);
            switch (source) {
                case "SOURCE_MAIN":
                    buttonText = activity.getString(R.string.request_created_main_button);
                    break;
                case "SOURCE_SEARCH":
                case "SOURCE_SERVICES_LIST":
                    buttonText = activity.getString(R.string.request_created_main_button_to_service);
                    break;
            }
            // Stored on the intent so onSuccessDialogShowRequestClicked can read the id after the
            // dialog calls back.
            activity.getIntent().putExtra("requestId", requestId);
            RequestSuccessDialog.open(activity, message, buttonText);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1218:
                    if (data != null) {
                        // Photos are taken from the photo_path_list extra when present; otherwise
                        // MediaHelper reads them from the gallery result. Each one is added to the
                        // field remembered in onDynamicImageAddClicked.
                        ArrayList<Uri> photoList = data.getParcelableArrayListExtra("photo_path_list");
                        if (photoList == null) {
                            for (Uri uri : MediaHelper.getGalleryListPath(data)) {
                                controller.addDynamicPhoto(uri);
                            }
                        } else {
                            for (Uri uri : photoList) {
                                controller.addDynamicPhoto(uri);
                            }
                        }
                    }
                    break;
                // Codes 1247 and 1248 return a visitor from NewKppUserActivity for add or edit;
                // 1249 and 1250 return a transport from NewKppTransportActivity.
                case 1247: {
                    Visitor newVisitor = data.getParcelableExtra("NewKppUserActivity.EXTRA_VISITOR");
                    controller.addVisitor(newVisitor);
                    break;
                }
                case 1248: {
                    Visitor editedVisitor = data.getParcelableExtra("NewKppUserActivity.EXTRA_VISITOR");
                    controller.editVisitor(editedVisitor);
                    break;
                }
                case 1249: {
                    Transport newTransport = data.getParcelableExtra("NewKppTransportActivity.EXTRA_TRANSPORT");
                    controller.addTransport(newTransport);
                    break;
                }
                case 1250: {
                    Transport editedTransport = data.getParcelableExtra("NewKppTransportActivity.EXTRA_TRANSPORT");
                    controller.editTransport(editedTransport);
                    break;
                }
            }
        }
    }

    @Override
    public void onSuccessDialogReturnClicked() {
        // A known source opens the matching main screen section. An unknown or missing source
        // instead closes this screen with result code 1253.
        NavigationSections section = getSection(getIntent().getStringExtra("startSource"));
        if (section != null) {
            Intent intent = MainActivity.Companion.getOpenNavigationScreenIntent(section, this);
            startActivity(intent);
        } else {
            setResult(1253);
            finish();
        }
    }

    /**
     * Maps a start source to a navigation section: SOURCE_MAIN gives DASHBOARD, SOURCE_SEARCH and
     * SOURCE_SERVICES_LIST give SERVICES, and null or any other value gives null.
     */
    public static NavigationSections getSection(String source) {
        if (source != null) {
            switch (source) {
                case "SOURCE_MAIN":
                    return NavigationSections.DASHBOARD;
                case "SOURCE_SEARCH":
                case "SOURCE_SERVICES_LIST":
                    return NavigationSections.SERVICES;
            }
        }
        return null;
    }

    @Override
    public void onSuccessDialogShowRequestClicked() {
        // The id comes from showSuccessDialogOnRequestCreate; -1 is passed if it was never stored.
        Intent intent = MainActivity.Companion.getRequestOpenIntent(getIntent().getLongExtra("requestId", -1L), this);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saving before clearing the field lets the next onCreate find this controller under TAG.
        stateSaver.put(TAG, controller);
        controller = null;
    }

    @Override
    public void onDropDownItemSelected(Object item) {
        // Only address items are handled; other selections are ignored.
        if (item instanceof ConfigurationItem) {
            controller.selectAddress((ConfigurationItem) item);
        }
    }

    @Override
    public void onWhenDateClicked(NewKppRequestModel item) {
        // The picker starts at today. The new Calendar keeps the current time of day, so picking a
        // day stores that day at the moment of picking.
        DatesHelper.showDatePicker(this, Calendar.getInstance(), (datePicker, year, month, dayOfMonth) -> {
            Calendar date = Calendar.getInstance();
            date.set(year, month, dayOfMonth);
            controller.setWhenDate(date.getTime());
        });
    }

    @Override
    public void onFromDateClicked(NewKppRequestModel item) {
        Calendar from = Calendar.getInstance();
        // The same Calendar opens the picker at today and then takes the chosen day, keeping the
        // current time of day.
        DatesHelper.showDatePicker(this, from, (datePicker, year, month, dayOfMonth) -> {
            from.set(year, month, dayOfMonth);
            controller.setFromDate(from.getTime());
        });
    }

    @Override
    public void onToDateClicked(NewKppRequestModel item) {
        Calendar to = Calendar.getInstance();
        // The picker is positioned at the "from" date, or at today if no from date has been chosen
        // yet. The chosen day is stored with today's time of day.
        long minDate = item.getFromDate() != null ? item.getFromDate().getTime() : to.getTimeInMillis();
        DatesHelper.showDatePicker(this, minDate, (datePicker, year, month, dayOfMonth) -> {
            to.set(year, month, dayOfMonth);
            controller.setToDate(to.getTime());
        });
    }

    @Override
    public void onMultiUsedClicked(boolean value) {
        controller.setMultiUsed(value);
    }

    /**
     * Request code 1248 routes the edited visitor back to controller.editVisitor in
     * onActivityResult.
     */
    @Override
    public void onEditVisitorClickListener(Visitor visitor) {
        Intent intent = new Intent(this, NewKppUserActivity.class);
        intent.putExtra("NewKppUserActivity.EXTRA_VISITOR", visitor);
        intent.putExtra("NewKppUserActivity.EXTRA_SERVICE", controller.getService());
        startActivityForResult(intent, 1248);
    }

    /**
     * The transport form receives the service under the same extra key as the visitor form; code
     * 1250 routes the result to controller.editTransport.
     */
    @Override
    public void onEditTransportClickListener(Transport transport) {
        Intent intent = new Intent(this, NewKppTransportActivity.class);
        intent.putExtra("NewKppTransportActivity.EXTRA_TRANSPORT", transport);
        intent.putExtra("NewKppUserActivity.EXTRA_SERVICE", controller.getService());
        startActivityForResult(intent, 1250);
    }

    /**
     * The controller decides whether another visitor fits; if not, a message is shown and no form
     * opens.
     */
    private void onAddVisitorClickListener() {
        if (controller.canAddNewVisitor()) {
            Intent intent = new Intent(this, NewKppUserActivity.class);
            intent.putExtra("NewKppUserActivity.EXTRA_SERVICE", controller.getService());
            startActivityForResult(intent, 1247);
        } else {
            showIconMessage(getString(R.string.kpp_screen_max_error_visitors));
        }
    }

    /**
     * No count check is made here; the button that calls this is only listed under the limits in
     * showRequestInfo.
     */
    private void onAddTransportClickListener() {
        Intent intent = new Intent(this, NewKppTransportActivity.class);
        intent.putExtra("NewKppUserActivity.EXTRA_SERVICE", controller.getService());
        startActivityForResult(intent, 1249);
    }

    @Override
    public void onDeleteTransportConfirmed(Transport visitors) {
        controller.deleteTransport(visitors);
    }

    @Override
    public void onDeleteVisitorConfirmed(Visitor visitor) {
        controller.deleteVisitor(visitor);
    }

    @Override
    public void onDismissDialog() {
        controller.showAdvertisement();
    }
}
