/*
 * Loads the list of addresses (configuration items), then the house info for the selected one, and
 * caches both for the view. Attaching a view resets the choice to the first address and reloads.
 * loadAddresses, onAddressesLoaded and loadHouseInfo then run in that order, each started from the
 * previous step's callback. Picking another address reruns only the house info step. Image taps
 * download the file through the file model and open the saved path. Errors go through handleError,
 * which also hides the loading indicator.
 */
package ru.velrefen.app.screens.house_info;

import java.util.List;

import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.ErrorModelNew;
import ru.velrefen.domain.interactor.FileModelOperations;
import ru.velrefen.domain.interactor.HouseInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.models.AttachedFile;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.HouseInfo;
import ru.velrefen.modern.data.network.APIMethodsNew;
import ru.velrefen.modern.domain.data.model.HouseInfoModel;

/**
 * House info controller implementation.
 */
public class HouseInfoController<V extends HouseInfoViewOperations> extends BaseController<V> implements HouseInfoControllerOperations<V> {

    private final HouseInfoModelOperations houseInfoModel;
    private final FileModelOperations fileModel;
    /**
     * Null until the first address load returns. selectedAddressInd indexes into it, and
     * showAddresses resets the index to 0 when it runs past the end.
     */
    private List<ConfigurationItem> cachedConfigurationItems;
    private int selectedAddressInd = 0;
    /**
     * Cleared when each house info load starts, so it stays null while a request is pending or
     * after one fails.
     */
    private HouseInfo cachedHouseInfo;

    HouseInfoController(
            FileModelOperations fileModel,
            LoginModelOperations loginModel,
            APIMethodsNew apiMethods
    ) {
        super(loginModel);
        // The house info model is built here from the API methods, while the file model is passed
        // in.
        houseInfoModel = new HouseInfoModel(apiMethods);
        this.fileModel = fileModel;
    }

    @Override
    public void onTakeView(V view, boolean finishing) {
        super.onTakeView(view, finishing);
        // Resetting before refreshData makes a reattached view start on the first address.
        selectedAddressInd = 0;
        refreshData();
    }

    @Override
    public void refreshData() {
        loadAddresses();
    }

    @Override
    public void loadHouseInfo() {
        cachedHouseInfo = null;
        if (isViewAttached()) {
            getView().showLoading();
        }
        // With no addresses no request is made, and the loading indicator shown above is hidden again.
        if (getSelectedItem() != null) {
            houseInfoModel.getHouseInfo(getSelectedItem().getId(),
                    houseInfo -> {
                        cachedHouseInfo = houseInfo;
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showHouseInfo(cachedHouseInfo);
                        }
                    }, emn -> {
                        handleError(emn);
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                    });
        } else if (isViewAttached()) {
            getView().hideLoading();
        }
    }

    @Override
    public void onAddressInputClicked() {
        if (isViewAttached()) {
            // Passes the cached list as it is, which is still null if the addresses have not
            // loaded.
            getView().showDropDownAddressDialog(cachedConfigurationItems);
        }
    }

    @Override
    public ConfigurationItem getSelectedItem() {
        // Returns null before the addresses load or for an empty list, and otherwise the item at
        // the stored index.
        if (cachedConfigurationItems != null && !cachedConfigurationItems.isEmpty()) {
            return cachedConfigurationItems.get(selectedAddressInd);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Returns zero both before loading and for an empty list.
        return cachedConfigurationItems != null ? cachedConfigurationItems.size() : 0;
    }

    @Override
    public void onImageClicked(AttachedFile file) {
        // Expects an attached view at tap time, unlike the callbacks below, which check first.
        getView().showLoadingDialog();
        fileModel.downloadFile(file.getUrl(), file.getName(),
                filePath -> {
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        getView().openImage(filePath);
                    }
                },
                this::handleError
        );
    }

    @Override
    public void setSelectedAddress(ConfigurationItem configurationItem) {
        // Finds the picked item's position by id, staying at -1 when nothing matches; the
        // addresses must already be loaded. Example: with ids [7, 9] and index 0, picking 9 sets
        // index 1, shows that address and loads its house info. Picking 7 changes nothing and
        // sends no request.
        int newInd = -1;
        for (int i = 0; i < cachedConfigurationItems.size(); i++) {
            if (configurationItem.getId() == cachedConfigurationItems.get(i).getId()) {
                newInd = i;
                break;
            }
        }
        if (selectedAddressInd != newInd) {
            selectedAddressInd = newInd;
            showAddresses();
            loadHouseInfo();
        }
    }


    private void showAddresses() {
        // Clamps an index left over from a longer earlier list: for example, index 2 after a
        // reload returns two items becomes 0.
        if (selectedAddressInd >= cachedConfigurationItems.size()) {
            selectedAddressInd = 0;
        }
        // A lone address is never shown as a choice; it needs two or more.
        if (cachedConfigurationItems.size() > 1 && isViewAttached()) {
            getView().showAddress(getSelectedItem());
        }
    }

    private void loadAddresses() {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Whichever callback fires, onAddressesLoaded or handleError, hides the loading indicator
        // again.
        houseInfoModel.loadConfigurationItems(this::onAddressesLoaded, this::handleError);
    }

    private void onAddressesLoaded(List<ConfigurationItem> configurationItems) {
        // The index is kept across reloads and checked by showAddresses.
        cachedConfigurationItems = configurationItems;
        if (isViewAttached()) {
            getView().hideLoading();
        }
        // showAddresses clamps the index for any list and shows the address only when there is a
        // choice.
        showAddresses();
        loadHouseInfo();
    }

    @Override
    public void handleError(ErrorModelNew emn) {
        // Hides the indicator after base handling, so a failure in any step never leaves it shown.
        super.handleError(emn);
        if (isViewAttached()) {
            getView().hideLoading();
        }
    }

}
