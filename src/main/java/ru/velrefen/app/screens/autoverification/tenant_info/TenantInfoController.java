/*
 * Keeps the tenant's form state in the RegistrationData it is given and drives the attached view.
 * The activity's text watchers and date picker call the setters, which change that object in
 * place; the name setters also re-check isNameValid to show or hide the agreement link.
 * nextClicked wraps the data in RegisterTenantInfo and sends it through the login model passed to
 * the base class. On success it opens confirmation, and on failure it shows the error message.
 * Outside onTakeView, each view call is guarded by isViewAttached, so results arriving while
 * detached change nothing on screen.
 */
package ru.velrefen.app.screens.autoverification.tenant_info;

import java.util.Date;
import java.util.Objects;

import ru.velrefen.App;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.domain.models_old.RegisterTenantInfo;
import ru.velrefen.helpers.BuildConfigHelper;

class TenantInfoController<V extends TenantInfoViewOperations> extends BaseController<V>
        implements TenantInfoControllerOperations<V> {

    static final int MIN_QUERY_LENGTH = 3;
    private static final int DEFAULT_SUGGESTIONS_COUNT = 25;

    /**
     * The same reference is passed to the view for prefilling, to the agreement screen and to the
     * confirmation screen, so each sees the values as they stand at that call.
     */
    private RegistrationData registrationData;
    private String routerContext = App.Companion.getRouterContext();

    TenantInfoController(RegistrationData registrationData,
                         LoginModelOperations loginModel) {
        super(loginModel);
        this.registrationData = registrationData;
    }

    @Override
    public void onTakeView(V view, boolean savedViewState) {
        super.onTakeView(view, savedViewState);
        // Prefills the form only when data exists and hasData reports something to show; link
        // visibility is computed from the current names either way.
        if (registrationData != null && registrationData.hasData()) {
            getView().showRegistrationData(registrationData);
        }
        updateLicenceVisibility();
    }

    @Override
    public void setFirstName(String firstName) {
        registrationData.setFirstName(firstName);
        // The agreement link depends on the names, so each name change re-evaluates it.
        updateLicenceVisibility();
    }

    @Override
    public void setLastName(String lastName) {
        registrationData.setLastName(lastName);
        updateLicenceVisibility();
    }

    @Override
    public void setMiddleName(String middleName) {
        // Middle name, birth date and email do not affect link visibility, so their setters only
        // store the value.
        registrationData.setMiddleName(middleName);
    }

    @Override
    public void setBirthDate(Date date) {
        registrationData.setBirthDate(date);
    }

    @Override
    public void setEmail(String email) {
        registrationData.setEmail(email);
    }

    @Override
    public boolean isMoe() {
        return BuildConfigHelper.INSTANCE.isMoe();
    }

    private void updateLicenceVisibility() {
        if (isViewAttached()) {
            // The agreement link is visible only while isNameValid holds for the stored names.
            getView().setLicenseVisible(registrationData.isNameValid());
        }
    }

    @Override
    public void nextClicked() {
        if (isViewAttached()) {
            // The loading dialog stays up until one of the callbacks below runs with a view
            // attached.
            getView().showLoadingDialog();
        }
        // The request carries registrationData as it is at the click; success leads to the
        // confirmation screen with the same object, and failure leads to an icon message built
        // from the error.
        loginModel.register(new RegisterTenantInfo(registrationData),
                user -> {
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        getView().showConfirmationScreen(registrationData);
                    }
                },
                error -> {
                    if (isViewAttached()) {
                        Objects.requireNonNull(getView()).hideLoadingDialog();
                        getView().showIconMessage(error.getErrorMessage());
                    }
                });
    }

    @Override
    public void licenseClicked() {
        if (isViewAttached()) {
            getView().showAgreementActivity(registrationData);
        }
    }
}
