/*
 * Holds the registration state for the tenant-info screen and decides when the screen may go on.
 * Setters write the names and opt-ins into the shared RegistrationData. The first and last name
 * setters then re-check isNameValid and enable or disable the next button. nextClicked sends the
 * data through loginModel.register. Its success and error callbacks report to analytics and then,
 * only if a view is still attached, hide the loader and either confirm or show the error.
 */
package ru.velrefen.app.screens.login.tenant_info;

import java.util.Objects;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.domain.models_old.ConfigurationItem;
import ru.velrefen.domain.models_old.RegisterTenantInfo;
import ru.velrefen.helpers.analytics.AnalyticsHelper;

class TenantInfoController<V extends TenantInfoViewOperations> extends BaseController<V>
        implements TenantInfoControllerOperations<V> {

    /**
     * This is the same object taken from the intent extra; edits are made in place and later
     * passed to confirm and register.
     */
    private RegistrationData registrationData;

    TenantInfoController(RegistrationData registrationData, LoginModelOperations loginModel) {
        super(loginModel);

        this.registrationData = registrationData;
    }

    @Override
    public void onTakeView(V view, boolean isRecreated) {
        super.onTakeView(view, isRecreated);
        // Refreshing right after attaching makes a recreated screen show the correct button state
        // for names already entered.
        updateForm();
    }

    @Override
    public void setFirstName(String firstName) {
        registrationData.setFirstName(firstName);
        updateForm();
    }

    @Override
    public void setLastName(String lastName) {
        registrationData.setLastName(lastName);
        updateForm();
    }

    /**
     * A middle name change does not call updateForm, so it never toggles the next button.
     */
    @Override
    public void setPatronymicName(String patronymicName) {
        registrationData.setMiddleName(patronymicName);
    }

    @Override
    public void setNotifyViaEmail(Boolean notifyViaEmail) {
        registrationData.setNotifyViaEmail(notifyViaEmail);
    }

    @Override
    public void setAdvertisingMailing(Boolean advertisingMailing) {
        registrationData.setAdvertisingMailing(advertisingMailing);
    }

    /**
     * getView is not checked here, so this is only reached from onTakeView and from the name
     * setters while a view is attached.
     */
    private void updateForm() {
        getView().setNextButtonEnabled(registrationData.isNameValid());
    }

    @Override
    public void nextClicked() {
        if (isViewAttached()) {
            getView().showLoadingDialog();
        }

        AnalyticsHelper.INSTANCE.sendEvent("\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f",
                "registration: \u0412\u0432\u0435\u0434\u0435\u043d\u043e \u0438\u043c\u044f");
        // This is read once before the request, and the success callback uses the same item, so
        // later changes to registrationData do not alter which id is logged.
        ConfigurationItem configurationItem = registrationData.getConfigurationItem();
        if (configurationItem != null) {
            AnalyticsHelper.INSTANCE.sendEvent("\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f",
                    "registration: \u041d\u0430\u0436\u0430\u0442\u0430 \u043a\u043d\u043e\u043f\u043a\u0430 \u0441\u043e\u0433\u043b\u0430\u0441\u0438\u044f \u0441 \u0443\u0441\u043b\u043e\u0432\u0438\u044f\u043c\u0438",
                    String.valueOf(configurationItem.getId()));
            AnalyticsHelper.INSTANCE.sendEvent("\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f",
                    "registration: \u041e\u0442\u043f\u0440\u0430\u0432\u043a\u0430 \u0434\u0430\u043d\u043d\u044b\u0445 \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u0438 \u043d\u0430 \u0441\u0435\u0440\u0432\u0435\u0440",
                    String.valueOf(configurationItem.getId()));
        }

        // The callbacks run after the request completes, when the activity may have been destroyed
        // and the controller parked. That is why each one checks isViewAttached before touching
        // the view.
        loginModel.register(new RegisterTenantInfo(registrationData), success -> {
            if (configurationItem != null) {
                AnalyticsHelper.INSTANCE.sendEvent("\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f",
                        "registration: \u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f \u043f\u0440\u043e\u0448\u043b\u0430 \u0443\u0441\u043f\u0435\u0448\u043d\u043e",
                        String.valueOf(configurationItem.getId()));
            }
            if (isViewAttached()) {
                getView().hideLoadingDialog();
                getView().confirm(registrationData);
            }
        }, error -> {
            // Failures are logged with the error message whether or not a configuration item is
            // set, unlike the success events.
            AnalyticsHelper.INSTANCE.sendEvent("\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f",
                    "registration: \u041e\u0448\u0438\u0431\u043a\u0430 \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u0438",
                    error.getErrorMessage());
            if (isViewAttached()) {
                Objects.requireNonNull(getView()).hideLoadingDialog();
                getView().showIconMessage(error.getErrorMessage());
            }
        });
    }

    @Override
    public void licenseClicked() {
        // If no view is attached, the click is ignored.
        if (isViewAttached()) {
            getView().showAgreementActivity(registrationData);
        }
    }
}
