/*
 * Holds the registration data being built during the flat step. It shows that data on every
 * attach, records typed flat numbers, and decides whether to move on or warn.
 */
package ru.velrefen.app.screens.login.flat;

import android.text.TextUtils;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.model.registration.RegistrationData;

class EnterFlatController<V extends EnterFlatViewOperations> extends BaseController<V> implements EnterFlatControllerOperations<V> {

    private RegistrationData registrationData;

    EnterFlatController(RegistrationData registrationData, LoginModelOperations loginModel) {
        super(loginModel);
        this.registrationData = registrationData;
    }

    @Override
    public void onTakeView(V view, boolean restored) {
        super.onTakeView(view, restored);
        // Runs on every attach, including after recreation, so the view is refilled from the
        // controller's data.
        getView().showData(registrationData);
    }

    @Override
    public void setFlat(String flatNumber) {
        // Mutates the shared RegistrationData in place, so the object later passed to the tenant
        // screen carries the last typed value.
        registrationData.setFlatNumber(flatNumber);
    }

    @Override
    public void continueRegistration(boolean skip) {
        // skip bypasses the check. A flat of "" with skip false shows the warning, while "12" or
        // any call with skip true opens the tenant screen, and the current flat number is kept
        // either way.
        if (skip || !TextUtils.isEmpty(registrationData.getFlatNumber())) {
            if (isViewAttached()) {
                getView().showTenantRegistrationScreen(registrationData);
            }
        } else {
            if (isViewAttached()) {
                getView().showNoFlatWarning();
            }
        }
    }
}
