/*
 * Keeps the form's input in a RegistrationData and drives the screen through
 * AddAddressRequestFormViewOperations. When a view attaches, it prefills the fields, sets the
 * button state, loads registration settings for the agreement link and sends an analytics event.
 * Each setter then changes one field and re-evaluates the button. sendRequest posts the data and
 * passes success or an error back only while a view is attached.
 */
package ru.velrefen.app.screens.login.add_address_request_form;

import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.data.model.registration.RequestRegistrationData;
import ru.velrefen.helpers.BuildConfigHelper;
import ru.velrefen.helpers.analytics.AnalyticsHelper;

class AddAddressRequestFormController<V extends AddAddressRequestFormViewOperations> extends BaseController<V> implements AddAddressRequestFormControllerOperations<V> {
    private final RegistrationData registrationData;

    AddAddressRequestFormController(RegistrationData registrationData, LoginModelOperations loginModel) {
        super(loginModel);
        this.registrationData = registrationData;
    }

    @Override
    public void onTakeView(V view, boolean restoredAfterRotate) {
        super.onTakeView(view, restoredAfterRotate);

        // Prefills only when there is data. The phone goes through its own view method because
        // showRegistrationData does not set it.
        if (this.registrationData != null && registrationData.hasData()) {
            getView().showRegistrationData(this.registrationData);
            getView().setPhoneNumber(this.registrationData.getPhone());
        }

        updateForm();

        // Both outcomes call showAgreementViews; the error path passes null, so the view falls
        // back to its default link.
        loginModel.getRegistrationSettings(
                value -> getView().showAgreementViews(value.getPrivacyPolicyUrl()),
                error -> getView().showAgreementViews(null)
        );

        AnalyticsHelper.INSTANCE.sendEvent(
                "Регистрация",
                "Регистрация: поиск квартиры и ввод ФИО жильца"
        );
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

    @Override
    public void setMiddleName(String middleName) {
        registrationData.setMiddleName(middleName);
        updateForm();
    }

    @Override
    public void setPhoneNumber(String phoneNumber) {
        registrationData.setPhone(phoneNumber);
        updateForm();
    }

    @Override
    public void setEmail(String email) {
        registrationData.setEmail(email);
        updateForm();
    }

    private void updateForm() {
        // Without an attached view, only registrationData changes and the button is left alone.
        if (isViewAttached()) {
            getView().setNextButtonEnabled(registrationData.isValid());
        }
    }

    @Override
    public void sendRequest() {
        getView().showLoadingDialog();

        loginModel.sendRequestConnection(
                new RequestRegistrationData(registrationData),
                () -> {
                    // The reply can arrive after the activity is destroyed, so each callback
                    // checks for an attached view before using it.
                    if (isViewAttached()) {
                        getView().closeWithSuccess();
                    }
                },
                errorModelNew -> {
                    if (isViewAttached()) {
                        getView().hideLoadingDialog();
                        getView().showIconMessage(errorModelNew.getErrorMessage());
                    }
                }
        );
    }

    @Override
    public boolean isMoe() {
        return BuildConfigHelper.INSTANCE.isMoe();
    }
}
