/*
 * Runs the screen that builds and sends a new request of the KppRequestModel kind for one service.
 * When a view attaches, onTakeView starts background loads and then either loads the service or
 * reuses the one already stored in the request model. Once the service arrives, onServiceLoaded
 * fills the request, reloads the address list, picks the address and shows the request. The user's
 * edits to dates, visitors, transports, subject and photos all change the single
 * newNewKppRequestModel instance and then redraw it. createRequest submits that model and sets a
 * creation flag first, so a view recreated during sending shows the progress dialog again.
 */
package ru.velrefen.app.screens.requests.new_kpp_request;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.models.PropertiesModel;
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.KppRequestModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.PropertiesModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.ConfigurationItemsList;
import ru.velrefen.domain.models.ObjectDynamicField;
import ru.velrefen.domain.models.Service;
import ru.velrefen.domain.models.adapter_items.AddressSelector;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.StringsHelper;
import ru.velrefen.modern.data.model.KppRequestModel;
import ru.velrefen.modern.data.model.NewKppRequestModel;
import ru.velrefen.modern.data.model.Transport;
import ru.velrefen.data.model.Visitor;

public class NewKppRequestController<V extends NewKppRequestViewOperations> extends BaseController<V> implements NewKppRequestControllerOperations<V> {

    /**
     * Used only by innerCreateRequest to submit the finished request.
     */
    private final KppRequestModelOperations RequestModel;
    private final ServiceModelOperations serviceModel;
    private final ConfigurationItemInfoModelOperations configurationItemInfoModel;
    private final UserModelOperations userModel;
    /**
     * One instance for the controller's lifetime. Its service field tells onTakeView and
     * onServiceLoaded whether initRequest has already run.
     */
    private final NewKppRequestModel newNewKppRequestModel = new NewKppRequestModel();
    private final PropertiesModelOperations propertiesModel = new PropertiesModel();
    /**
     * The value -1 means no id was set, so loadService falls back to systemServiceName.
     */
    private long serviceId = -1;
    private Service service;
    private String systemServiceName;
    private String source;
    /**
     * Fallback that getSelectedItem returns when the address list is empty or no index is
     * selected.
     */
    private ConfigurationItem baseConfigurationItem = null;
    /**
     * Latest address list. onAddressesLoaded replaces it completely on each load.
     */
    private final ArrayList<ConfigurationItem> cachedConfigurationItems = new ArrayList<>();
    /**
     * Id of the address last passed to selectAddress. A reload looks it up by id, not by position.
     * The start value 0 matches only an item whose id is 0.
     */
    private long cachedConfigurationItemId = 0;
    /**
     * Index into cachedConfigurationItems. It becomes -1 when selectAddress finds no matching id,
     * and then getSelectedItem returns baseConfigurationItem.
     */
    private int selectedAddressInd = 0;
    /**
     * Goes up by one on each addVisitor call and down by one on each deleteVisitor call.
     */
    private int countVisitors = 0;
    /**
     * Set by onEditVisitorSelected, then used and cleared by editVisitor.
     */
    private Visitor editedVisitor;
    private Transport editedTransport;
    /**
     * First filled from the loaded properties, then replaced by the URL in a successful creation
     * result. showAdvertisement skips it when it is null or empty.
     */
    private String bonusBeforePayServiceUrl = null;
    private String newPhotoPath;
    /**
     * Field that addDynamicPhoto attaches the picked photo to. It must be set through
     * setLastClickedDynamicImage before the photo comes back.
     */
    private ObjectDynamicField lastClickedDynamicImage;

    public NewKppRequestController(ServiceModelOperations serviceModel, UserModelOperations userModel, ConfigurationItemInfoModelOperations configurationItemInfoModel, KppRequestModel requestModel, LoginModelOperations loginModel) {
        super(loginModel);
        this.RequestModel = requestModel;
        this.serviceModel = serviceModel;
        this.configurationItemInfoModel = configurationItemInfoModel;
        this.userModel = userModel;
    }

    @Override
    public void onTakeView(V view, boolean isViewRecreated) {
        super.onTakeView(view, isViewRecreated);
        loadBaseConfigurationItem();
        propertiesModel.getProperties(
                properties -> bonusBeforePayServiceUrl = properties.getBonusBeforePayServiceUrl(),
                error -> handleError(error, true, null));
        loadProfile();
        propertiesModel.getFileParams(
                fileParams -> {},
                error -> handleError(error, true, null));

        // When restoring without a stored service, only the loading dialog is shown and no new
        // service load starts. With a stored service, the address list is reloaded through
        // onServiceLoaded.
        if (isRestoring()) {
            if (newNewKppRequestModel.getService() == null) {
                getView().showLoadingDialog();
            } else {
                onServiceLoaded(newNewKppRequestModel.getService());
            }
            // Boolean.TRUE.equals treats a null flag as false, so the sending dialog comes back
            // only while a creation is marked as running.
            if (Boolean.TRUE.equals(newNewKppRequestModel.getCreationLoading())) {
                showNewRequestLoading();
            }
        } else {

            if (newNewKppRequestModel.getService() == null) {
                loadService();
            } else {
                onServiceLoaded(newNewKppRequestModel.getService());
            }
        }
    }

    private void loadProfile() {
        // The profile result is discarded; only a failure has an effect.
        userModel.getUserInfo(result -> {
        }, emn -> handleError(emn, true, null));
    }

    private void loadBaseConfigurationItem() {
        configurationItemInfoModel.loadConfigurationItems(
                result -> baseConfigurationItem = result.getBasicConfigurationItem(),
                emn -> handleError(emn, true, null)
        );
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public void setSystemServiceName(String systemServiceName) {
        this.systemServiceName = systemServiceName;
    }

    @Override
    public void selectAddress(ConfigurationItem configurationItem) {
        cachedConfigurationItemId = configurationItem.getId();
        int ind = -1;
        for (int i = 0; i < cachedConfigurationItems.size(); i++)
            if (configurationItem.getId() == cachedConfigurationItems.get(i).getId()) {
                ind = i;
                break;
            }
        if (this.selectedAddressInd != ind) {
            this.selectedAddressInd = ind;
            showAddress();
        }
    }

    @Override
    public void onAddressInputClicked() {
        if (isViewAttached()) {
            getView().showDropDownAddressDialog(cachedConfigurationItems);
        }
    }


    @Override
    public boolean canAddNewVisitor() {
        return true;
    }

    @Override
    public Service getService() {
        return service;
    }

    @Override
    public void setWhenDate(Date date) {
        newNewKppRequestModel.setWhenDate(date);
        if (isViewAttached())
            getView().showRequestInfo(newNewKppRequestModel);
    }

    @Override
    public void setFromDate(Date date) {
        newNewKppRequestModel.setFromDate(date);
        if (isViewAttached())
            getView().showRequestInfo(newNewKppRequestModel);
    }

    @Override
    public void setToDate(Date date) {
        newNewKppRequestModel.setToDate(date);
        if (isViewAttached())
            getView().showRequestInfo(newNewKppRequestModel);
    }

    @Override
    public void setMultiUsed(boolean isMultiUsed) {
        newNewKppRequestModel.setMultiUsed(isMultiUsed);
        if (isViewAttached())
            getView().showRequestInfo(newNewKppRequestModel);
    }

    @Override
    public void onEditVisitorSelected(Visitor visitor) {
        editedVisitor = visitor;
        if (isViewAttached())
            getView().onEditVisitorClickListener(visitor);
    }

    @Override
    public void addVisitor(Visitor visitor) {
        // requireNonNull throws NullPointerException if the model has no visitor list, before
        // anything is added.
        Objects.requireNonNull(newNewKppRequestModel.getVisitors()).add(visitor);
        if (isViewAttached())
            getView().showRequestInfo(newNewKppRequestModel);
        countVisitors++;
    }

    @Override
    public void editVisitor(Visitor visitor) {
        if (editedVisitor != null) {
            // Copies the new values into the object already in the list, so the list is updated in
            // place. When no visitor was selected for editing, nothing changes but the view is
            // still redrawn.
            editedVisitor.copy(visitor.getName(), visitor.getEmail(), visitor.getPass(), visitor.getId());
            editedVisitor = null;
        }
        if (isViewAttached())
            getView().showRequestInfo(newNewKppRequestModel);
    }

    @Override
    public void deleteVisitor(Visitor visitor) {
        // Removes only the first element that equals the given visitor, so at most one is removed.
        Iterator<Visitor> iter = Objects.requireNonNull(newNewKppRequestModel.getVisitors()).iterator();
        while (iter.hasNext()) {
            if (iter.next().equals(visitor)) {
                iter.remove();
                break;
            }
        }
        if (isViewAttached())
            getView().showRequestInfo(newNewKppRequestModel);
        countVisitors--;
    }

    @Override
    public void onEditTransportSelected(Transport transport) {
        editedTransport = transport;
        if (isViewAttached())
            getView().onEditTransportClickListener(transport);
    }

    @Override
    public void addTransport(Transport transport) {
        Objects.requireNonNull(newNewKppRequestModel.getTransports()).add(transport);
        if (isViewAttached())
            getView().showRequestInfo(newNewKppRequestModel);
    }

    @Override
    public void editTransport(Transport transport) {
        if (editedTransport != null) {
            // Copies into the selected transport already held in the list, so the model sees the
            // change without replacing the element.
            editedTransport.copy(transport);
            editedTransport = null;
        }
        if (isViewAttached())
            getView().showRequestInfo(newNewKppRequestModel);
    }

    @Override
    public void deleteTransport(Transport transport) {
        // Removes at most one transport, the first one that equals the argument.
        Iterator<Transport> iter = Objects.requireNonNull(newNewKppRequestModel.getTransports()).iterator();
        while (iter.hasNext()) {
            if (iter.next().equals(transport)) {
                iter.remove();
                break;
            }
        }
        if (isViewAttached())
            getView().showRequestInfo(newNewKppRequestModel);
    }

    @Override
    public void showAdvertisement() {
        // Opens the URL only when it is non-empty. The URL may come from the properties or from
        // the last creation result.
        if (bonusBeforePayServiceUrl != null && bonusBeforePayServiceUrl.length() != 0)
            getView().showMustUrl(bonusBeforePayServiceUrl);
    }

    public ConfigurationItem getSelectedItem() {
        // Returns the cached item at the selected index when the list is non-empty and the index
        // is not -1, and otherwise the base item. Example: an empty list or index -1 gives
        // baseConfigurationItem, which may still be null before its load finishes.
        return !cachedConfigurationItems.isEmpty() && selectedAddressInd >= 0 ? cachedConfigurationItems.get(selectedAddressInd) : baseConfigurationItem;
    }

    private void showRequestInfo() {
        if (isViewAttached()) {
            getView().hideLoadingDialog();
            getView().showRequestInfo(newNewKppRequestModel);
        }
        // The open event is sent after every address load, even when no view is attached.
        sendOpenRequestToGA();
    }

    private void showNewRequestLoading() {
        if (isViewAttached())
            getView().showLoadingDialog(App.Companion.getContext().getString(R.string.request_sending));
    }

    @Override
    public void setSubject(String newSubject) {
        newNewKppRequestModel.setSubject(newSubject);
    }

    @Override
    public void addDynamicPhoto(Uri path) {
        // The photo is taken only when the uri has a non-empty path and a target field was
        // recorded; otherwise the call does nothing.
        if (!TextUtils.isEmpty(path.getPath()) && lastClickedDynamicImage != null) {
            final AttachedFile attachedFile = new AttachedFile(path);
            // The stored file name is generated from the context and the uri, not read from the
            // uri's own name.
            attachedFile.setFileName(
                    StringsHelper.generateRandomFileName(
                            App.Companion.getContext(),
                            path
                    )
            );
            lastClickedDynamicImage.setAttachedPhotoFile(attachedFile);
            if (isViewAttached()) {
                getView().updateObjectDynamicField(lastClickedDynamicImage);
            }
        }
    }

    @Override
    public void setNewPhotoPath(String path) {
        this.newPhotoPath = path;
    }

    @Override
    public void setLastClickedDynamicImage(ObjectDynamicField objectDynamicField) {
        lastClickedDynamicImage = objectDynamicField;
    }

    @Override
    public void removeDynamicImage(ObjectDynamicField objectDynamicField) {
        // Clearing the attachment and then redrawing the field makes the view drop the photo.
        objectDynamicField.setAttachedPhotoFile(null);
        if (isViewAttached()) {
            getView().updateObjectDynamicField(objectDynamicField);
        }
    }

    @Override
    public String getNewPhotoPath() {
        return newPhotoPath;
    }

    @Override
    public void createRequest() {
        // Without guests nothing is sent or logged; only an error message is shown.
        if (newNewKppRequestModel.hasGuests()) {
            showNewRequestLoading();
            sendOrderRequestToGA();
            innerCreateRequest();
        } else {
            if (isViewAttached())
                getView().showErrorKppMessage();
        }
    }

    private void loadService() {
        // Lookup order is the held service, then serviceId, then systemServiceName. If neither id
        // nor name is set, nothing loads and no dialog is shown.
        if (service == null) {
            if (serviceId != -1) {
                if (isViewAttached())
                    getView().showLoadingDialog();
                serviceModel.getServiceFullInfo(serviceId, this::onServiceLoaded, this::handleError);
            } else if (!TextUtils.isEmpty(systemServiceName)) {
                if (isViewAttached())
                    getView().showLoadingDialog();
                serviceModel.getSystemServiceInfo(systemServiceName, this::onServiceLoaded, this::handleError);
            }
        } else
            onServiceLoaded(service);
    }

    /**
     * Runs on every load and restore. It builds the request from the service on the first load
     * only and then reloads the address list, which in turn shows the address and the request info.
     */
    private void onServiceLoaded(Service service) {
        this.service = service;
        if (newNewKppRequestModel.getService() == null)
            initRequest(service);
        // Every call reloads the addresses, even on restore, because the address choice and the
        // request display happen in onAddressesLoaded.
        configurationItemInfoModel.loadConfigurationItemsList(this::onAddressesLoaded, this::handleError);
    }

    private void initRequest(Service service) {
        // The subject starts as the service name, and setSubject may replace it later. Dynamic
        // fields are created from the service before validateRequestDynamicFields runs, so
        // validation sees them.
        newNewKppRequestModel.setSubject(service.getName());
        newNewKppRequestModel.setService(service);
        newNewKppRequestModel.setServiceId(service.getId());
        newNewKppRequestModel.setServiceName(service.getName());
        newNewKppRequestModel.setPrice(service.getPrice());
        newNewKppRequestModel.createDynamicFieldsFromService();
        newNewKppRequestModel.validateRequestDynamicFields();
        newNewKppRequestModel.setReusablePassAllowed(service.isReusablePassAllowed());
        newNewKppRequestModel.setCarPassAllowed(service.isCarPassAllowed());
    }

    private void onAddressesLoaded(ConfigurationItemsList configurationItemsList) {
        // Clearing before adding replaces the old list instead of appending duplicates. The index
        // is then found again by the remembered id before anything is shown.
        cachedConfigurationItems.clear();
        cachedConfigurationItems.addAll(configurationItemsList.getConfigurationItems());
        updateSelectedAddressIndAfterLoadList(configurationItemsList.getConfigurationItems());
        showAddress();
        showRequestInfo();
    }

    private void updateSelectedAddressIndAfterLoadList(List<ConfigurationItem> configurationItems) {
        // There is no break, so with duplicate ids the last match wins. With no match the old
        // index stays, and showAddress resets it to 0 if it is now past the end.
        for (int i = 0; i < configurationItems.size(); i++)
            if (configurationItems.get(i).getId() == cachedConfigurationItemId)
                selectedAddressInd = i;
    }

    private void showAddress() {
        // Example: a remembered index 3 with a new list of 2 items becomes 0. An index of -1 is
        // kept, which selects the base item.
        if (selectedAddressInd >= cachedConfigurationItems.size())
            selectedAddressInd = 0;
        final ConfigurationItem selectedConfigurationItem = getSelectedItem();
        // The address is set on the model even without a view, so the submitted request carries
        // it.
        newNewKppRequestModel.setItem(selectedConfigurationItem);
        if (isViewAttached()) {
            // Two or more addresses get a selector. One or none shows a single address, and with
            // none that is baseConfigurationItem.
            if (cachedConfigurationItems.size() > 1) {
                getView().showAddress(new AddressSelector(selectedConfigurationItem));
            } else {
                getView().showSingleAddress(selectedConfigurationItem);
            }
        }
    }

    private void innerCreateRequest() {
        // The flag is set before the call so that a view recreated meanwhile shows the sending
        // dialog again. Both the success and the error path clear it.
        newNewKppRequestModel.setCreationLoading(true);
        // On success the flag is cleared and the bonus URL is replaced when the result has bonus
        // info. The view is then closed with the created request.
        RequestModel.createRequest(newNewKppRequestModel, result -> {
            newNewKppRequestModel.setCreationLoading(false);
            if (result.getBonusBeforePayInfo() != null)
                bonusBeforePayServiceUrl = result.getBonusBeforePayInfo().getUrl();
            if (isViewAttached()) {
                getView().hideLoadingDialog();
                getView().closeWithSuccess(result);
            }
        }, emn -> {
            // On failure the error is reported and the flag is cleared. An attached view then gets
            // a yes/no dialog asking whether to repeat the creation, with texts from resources.
            handleError(emn, true, null);
            newNewKppRequestModel.setCreationLoading(false);
            if (isViewAttached()) {
                getView().hideLoadingDialog();
                getView().showYesNoDialog(
                        App.Companion.getContext().getString(R.string.repeat_request_creation),
                        App.Companion.getContext().getString(R.string.yes),
                        App.Companion.getContext().getString(R.string.no),
                        1212
                );
            }
        });
    }

    private void sendOpenRequestToGA() {
        // An empty or unrecognised source sends nothing. The service is read from the request
        // model, which initRequest fills before the address load that leads here.
        if (!TextUtils.isEmpty(source)) {
            switch (source) {
                case "SOURCE_MAIN":
                    AnalyticsHelper.sendEvent(
                            "Главный экран",
                            "main_popular: Переход на оформление заявки по популярной услуге",
                            Objects.requireNonNull(newNewKppRequestModel.getService()).getName()
                    );
                    break;
                case "SOURCE_SEARCH":
                    AnalyticsHelper.sendEvent(
                            "Каталог услуг",
                            "service_search: Переход на оформление заявки из поиска услуги",
                            Objects.requireNonNull(newNewKppRequestModel.getService()).getName()
                    );
                    break;
                case "SOURCE_SERVICES_LIST":
                    AnalyticsHelper.sendEvent(
                            "Каталог услуг",
                            "service_catalog: Переход на оформление заявки из каталога услуг",
                            Objects.requireNonNull(newNewKppRequestModel.getService()).getName()
                    );
                    break;
                case "SOURCE_NEWS":
                    AnalyticsHelper.sendEvent(
                            "Меню 'Новости'",
                            "news_additional: Переход к оформлению заявки по ДУ",
                            Objects.requireNonNull(newNewKppRequestModel.getService()).getName()
                    );
                    break;
            }
        }
    }

    private void sendOrderRequestToGA() {

        // The general order event is always sent first. A price above 0 picks the paid label, and
        // 0 or a negative price picks the free one. The source-specific event follows.
        AnalyticsHelper.sendEvent(
                "Каталог услуг",
                Objects.requireNonNull(newNewKppRequestModel.getService()).getPrice() > 0 ? "service_is_free: Оформлена заявка на платную услугу" : "service_is_free: Оформлена заявка на бесплатную услугу",
                newNewKppRequestModel.getService().getName()
        );

        if (!TextUtils.isEmpty(source)) {
            // The same four sources as the open event are matched, each with its own order-event
            // text.
            switch (source) {
                case "SOURCE_MAIN":
                    AnalyticsHelper.sendEvent(
                            "Главный экран",
                            "main_popular: Оформление популярной услуги",
                            newNewKppRequestModel.getService().getName()
                    );
                    break;
                case "SOURCE_SEARCH":
                    AnalyticsHelper.sendEvent(
                            "Каталог услуг",
                            "service_search: Оформление услуги из поиска",
                            newNewKppRequestModel.getService().getName()
                    );
                    break;
                case "SOURCE_SERVICES_LIST":
                    AnalyticsHelper.sendEvent(
                            "Каталог услуг",
                            "service_catalog: Оформление услуги из каталога",
                            newNewKppRequestModel.getService().getName()
                    );
                    break;
                case "SOURCE_NEWS":
                    AnalyticsHelper.sendEvent(
                            "Меню 'Новости'",
                            "news_additional: Оформлена заявка по ДУ",
                            newNewKppRequestModel.getService().getName()
                    );
                    break;
            }
        }
    }
}
