/*
 * Runs the main screen: it loads badge counts for the attached view and keeps the device's push
 * address registered on the user record. Taking a view refreshes the debt and request badges, and
 * each result reaches the view only while a view is attached. sendDeviceAddress loads the user
 * once and caches it. It then checks the address against the user's stored list and saves it when
 * it is missing. The first successful user load sets both the cached user and the user info.
 */
package ru.velrefen.app.screens.main;

import java.util.List;

import ru.velrefen.App;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.LocalRepository;
import ru.velrefen.data.SharedPreferencesHelper;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.NotificationsModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.user.DeviceAddress;
import ru.velrefen.domain.models.user.UserInfo;
import ru.velrefen.modern.data.model.User;

class MainController<V extends MainViewOperations> extends BaseController<V>
        implements MainControllerOperations<V> {

    /**
     * Null until the first successful load in sendDeviceAddress; checkPushAddressChanged
     * dereferences it, so it may run only after that load.
     */
    private User cachedUser = null;

    /**
     * Returned by getUserInfo, so callers get null until sendDeviceAddress has loaded the user.
     */
    private UserInfo userInfo = null;

    private final NotificationsModelOperations notificationsModel;

    private final UserModelOperations userModel;

    MainController(UserModelOperations userModel,
            NotificationsModelOperations notificationsModel, LoginModelOperations loginModel) {
        super(loginModel);

        this.notificationsModel = notificationsModel;
        this.userModel = userModel;
    }

    @Override
    public void onTakeView(V view, boolean viewJustCreated) {
        super.onTakeView(view, viewJustCreated);

        refreshBadges();

        refreshRequestsBadge();
    }

    @Override
    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public void sendDeviceAddress(String deviceAddress) {
        // With no cached user, the check runs inside the load callback; if the load fails, the
        // error is handled and no address check is made.
        if (cachedUser == null) {
            userModel.getUserInfo(userInfo -> {
                cachedUser = userInfo.getUser();

                this.userInfo = userInfo;

                checkPushAddressChanged(deviceAddress);
            }, error -> handleError(error, true, null));
        } else {
            checkPushAddressChanged(deviceAddress);
        }

        // The address is written to preferences at once, before the asynchronous load or update
        // finishes and whatever their outcome.
        SharedPreferencesHelper.saveDeviceAddress(deviceAddress);
    }

    private void checkPushAddressChanged(String deviceAddress) {
        // A null address list counts as changed, so the address is sent; otherwise it is sent only
        // when it is not already listed.
        if (cachedUser.getUserTokenAddress() == null
                || !checkDeviceAddressInAddressList(deviceAddress)) {

            updatePushAddress(deviceAddress);
        }
    }

    private boolean checkDeviceAddressInAddressList(String deviceAddress) {
        List<DeviceAddress> addressList = cachedUser.getUserTokenAddress();

        boolean isDeviceInList = false;

        // Linear search with equals; with the list [a, b] and address b, it stops at the second
        // entry and returns true.
        for (int index = 0; index < addressList.size(); index++) {
            if (addressList.get(index).getDeviceAddress().equals(deviceAddress)) {
                isDeviceInList = true;
                break;
            }
        }

        return isDeviceInList;
    }

    private void updatePushAddress(String deviceAddress) {
        // The new entry carries the device address, the platform name and the app's project id.
        DeviceAddress newDeviceAddress = new DeviceAddress(deviceAddress, "ANDROID",
                App.Companion.getProjectId());

        userModel.saveUserInfo(cachedUser.getId(), newDeviceAddress, updatedUser -> {
            // After a successful save, the cached user is updated locally, so the next check finds
            // this address without reloading the user.
            cachedUser.setDeviceAddress(newDeviceAddress);
        }, error -> handleError(error, true, null));
    }

    @Override
    public void refreshBadges() {
        // Falls back to the legacy debts counters when client debts cannot be loaded
        notificationsModel.getClientDebts(
                clientDebtCounters -> {
                    // Results arrive asynchronously, so the view may have detached; without this
                    // check getView() could be used with no view attached.
                    if (isViewAttached()) {
                        // The bills badge is the sum of repair, service and utilities bills; for
                        // example, 1, 2 and 3 give 6.
                        getView().onDebtsNotificationsLoaded(
                                clientDebtCounters.getMetersCount(),
                                clientDebtCounters.getRepairBillsCount()
                                        + clientDebtCounters.getServiceBillsCount()
                                        + clientDebtCounters.getUtilitiesBillsCount());
                    }
                },
                error -> notificationsModel.getDebtsCounters(
                        debts -> {
                            if (isViewAttached()) {
                                // The legacy counters are cast to long, then boxed to match the
                                // view's Long parameters; errors from this fallback go to
                                // handleError.
                                getView().onDebtsNotificationsLoaded((long) debts.getMeters(),
                                        (long) debts.getBills());
                            }
                        }, ee -> handleError(ee, true, null)
                ));
    }

    @Override
    public void refreshRequestsBadge() {
        notificationsModel.getRequestsNotifications(requestsNotifications -> {
            // Same attached-view check as in the badge refresh, for the same asynchronous reason.
            if (isViewAttached()) {
                getView().onRequestsNotificationsLoaded(requestsNotifications);
            }
        }, error -> handleError(error, true, null));
    }

    @Override
    public boolean isMoe() {
        // Reads the flag from the LocalRepository singleton on each call; the controller keeps no
        // copy.
        return LocalRepository.getInstance().isMoe();
    }
}
