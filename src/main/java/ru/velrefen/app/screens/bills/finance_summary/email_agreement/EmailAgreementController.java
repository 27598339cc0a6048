/*
 * Builds the agreement text and drives the view. onTakeView starts loadUserInfo, and whether that
 * request succeeds or fails, the first pass goes on to loadAgreement. loadAgreement shows a
 * loading dialog and asks PropertiesModel for the legal name; onLegalNameLoaded then formats the
 * text and showContent pushes it to the view and hides the dialog. Once agreement is set, a later
 * onTakeView only shows it again.
 */
package ru.velrefen.app.screens.bills.finance_summary.email_agreement;

import android.text.TextUtils;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.models.PropertiesModel;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.PropertiesModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.modern.data.model.User;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

class EmailAgreementController<V extends EmailAgreementViewOperations> extends BaseController<V> implements EmailAgreementControllerOperations<V> {

    private final PropertiesModelOperations mPropertiesModel = new PropertiesModel();
    private final ConfigurationItem configurationItem;
    private final String email;
    /**
     * Stays null until the legal name arrives while a view is attached. Whether it is empty
     * decides between loading the text and only showing it again.
     */
    private String agreement;
    private final UserModelOperations userModel;
    private User user;

    EmailAgreementController(ConfigurationItem configurationItem, String email, UserModelOperations userModel, LoginModelOperations loginModel) {
        super(loginModel);
        this.configurationItem = configurationItem;
        this.email = email;
        this.userModel = userModel;
    }

    @Override
    public void onTakeView(V view, boolean viewIsRecreated) {
        super.onTakeView(view, viewIsRecreated);
        loadUserInfo();
    }

    private void showContent() {
        if (isViewAttached()) {
            getView().setContent(agreement);
            getView().hideLoadingDialog();
        }
    }

    private void loadAgreement() {
        if (isViewAttached()) getView().showLoadingDialog();
        mPropertiesModel.loadLegalName(this::onLegalNameLoaded, this::handleError);
    }

    private void onLegalNameLoaded(String legalName) {
        // If no view is attached when the name arrives, agreement stays unset, so the next
        // onTakeView loads it again.
        if (isViewAttached()) {
            // Format arguments in order are the user's full name, address location, personal
            // account number, legal name and e-mail. The resource string needs placeholders in
            // that order.
            agreement = String.format(VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getString(R.string.email_agreement_content),
                    getUserFullName(), configurationItem.getAddress().getLocation(), configurationItem.getPersonalAccount().getNumber(), legalName, email);
            showContent();
        }
    }

    private String getUserFullName() {
        // Gives an empty string when the user info has not loaded, so the text is still built,
        // just without a name.
        return user != null ? user.getFullName() : "";
    }

    private void loadUserInfo() {
        userModel.getUserInfo(result -> {
            this.user = result.getUser();
            if (TextUtils.isEmpty(agreement)) {
                loadAgreement();
            } else {
                showContent();
            }
        }, error -> {
            // A failed user request is reported, but the agreement is still built, with an empty
            // name.
            handleError(error);
            if (TextUtils.isEmpty(agreement)) {
                loadAgreement();
            } else {
                showContent();
            }
        });
    }

    @Override
    public void agreePressed() {
        if (isViewAttached()) getView().closeAgreement();
    }

}
