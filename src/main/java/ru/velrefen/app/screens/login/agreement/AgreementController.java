/*
 * Builds the agreement text for the view. On attach it either reuses the cached string or fetches
 * the company legal name through PropertiesUseCaseAdapter's callback. It then formats the legal
 * name together with the user's full name and the app name. The loading dialog is shown before the
 * fetch and hidden once content is shown, and fetch errors go to the base class's handleError.
 */
package ru.velrefen.app.screens.login.agreement;

import android.text.TextUtils;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen._legacy.presentation._legacy_adapters.PropertiesUseCaseAdapter;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.model.registration.RegistrationData;

class AgreementController<V extends AgreementViewOperations>
        extends BaseController<V> implements AgreementControllerOperations<V> {

    private RegistrationData registrationData;
    private String agreement;
    private PropertiesUseCaseAdapter propertiesUseCaseAdapter;

    AgreementController(RegistrationData registrationData,
                        PropertiesUseCaseAdapter propertiesUseCaseAdapter,
                        LoginModelOperations loginModel) {
        super(loginModel);
        this.propertiesUseCaseAdapter = propertiesUseCaseAdapter;
        this.registrationData = registrationData;
    }

    @Override
    public void onTakeView(V view, boolean restored) {
        super.onTakeView(view, restored);
        // agreement stays null until a load completes while a view is attached, so an empty cache
        // means another fetch. A non-empty cache is shown without any request.
        if (TextUtils.isEmpty(agreement)) {
            loadAgreement();
        } else {
            showContent();
        }
    }

    private void showContent() {
        if (!isViewAttached()) return;
        getView().setContent(agreement);
        getView().hideLoadingDialog();
    }

    private void loadAgreement() {
        if (isViewAttached()) {
            getView().showLoadingDialog();
        }

        // On success the result is unwrapped to getCompanyLegalName; on failure the error goes to
        // handleError from BaseController.
        propertiesUseCaseAdapter.getLegalNameForJava(
                legalName -> onLegalNameLoaded(legalName.getCompanyLegalName()), this::handleError);
    }

    private void onLegalNameLoaded(String legalName) {
        // If the view detached before the callback, nothing is stored, so the next onTakeView
        // fetches again. The format string receives the full name, the app name and the legal name
        // in that order, so its placeholders must match that order.
        if (!isViewAttached()) return;
        agreement = String.format(App.Companion.getContext().getString(R.string.personal_agreement),
                registrationData.getFullName(), App.Companion.getContext().getString(R.string.flavour_app_name), legalName);
        showContent();
    }
}
