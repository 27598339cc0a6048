/*
 * Holds one account's receipt-delivery choice and receipts e-mail, taken from the account and,
 * when the e-mail is empty, from the user's basic e-mail. The view forwards clicks and typed text
 * here, and the controller checks them and pushes the state back through the view interface. On
 * save, e-mail delivery first sends the user through the agreement screen, which returns through
 * agreementAccepted; post delivery is sent at once. Both paths meet in sendSettings, which reports
 * success or a mapped error back to the view.
 */
package ru.velrefen.app.screens.bills.finance_summary.bottom_delivery_settings;

import android.text.TextUtils;
import android.util.Patterns;

import java.net.HttpURLConnection;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.ReceiveReceiptByMailData;
import ru.velrefen.domain.models.user.UserEmail;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

public class DeliverySettingsBottomController<V extends DeliverySettingsBottomViewOperations>
    extends BaseController<V> implements DeliverySettingsBottomControllerOperations<V> {

  private final ConfigurationItemInfoModelOperations configurationItemInfoModel;
  private final UserModelOperations userModel;
  /**
   * True means delivery by post, since the fragment checks its post button for it; false means
   * e-mail, which needs a valid address before save is enabled.
   */
  private boolean receiveReceiptByMail;
  private String receiptsEmail;
  private ConfigurationItem configurationItem;

  DeliverySettingsBottomController(
      ConfigurationItem configurationItem,
      ConfigurationItemInfoModelOperations configurationItemInfoModel,
      UserModelOperations userModel,
      LoginModelOperations loginModel) {
    super(loginModel);
    this.configurationItemInfoModel = configurationItemInfoModel;
    this.userModel = userModel;
    this.configurationItem = configurationItem;
    // Both settings are read through getPersonalAccount, so the item and its personal account must
    // be non-null when the controller is built.
    this.receiveReceiptByMail = configurationItem.getPersonalAccount().getReceiveReceiptByMail();
    this.receiptsEmail = configurationItem.getPersonalAccount().getReceiptsEmail();
    // No receipts e-mail on the account: fall back to the user's basic e-mail
    if (TextUtils.isEmpty(receiptsEmail)) {
      // The lookup is asynchronous; if it finishes after onTakeView has run, the found address is
      // pushed to the attached view and re-checked.
      userModel.getUserInfo(userInfo -> {
        // Only the first e-mail flagged basic is taken, because of the break; if none is flagged,
        // receiptsEmail keeps its empty value.
        for (UserEmail email : userInfo.getUser().getEmails()) {
          if (email.getBasic()) {
            receiptsEmail = email.getEmail();
            if (isViewAttached()) getView().showEmail(receiptsEmail);
            checkEmailFormat();
            break;
          }
        }
      }, this::handleError);
    }
  }

  @Override
  public void onTakeView(V view, boolean restore) {
    super.onTakeView(view, restore);
    // With the fragment as view, showEmail calls setText, which fires its text watcher, then
    // setEmail, so the first format check runs here.
    getView().showSetting(receiveReceiptByMail);
    getView().showEmail(receiptsEmail);
  }

  @Override
  public void setReceiveReceiptByMail(boolean receiveReceiptByMail) {
    this.receiveReceiptByMail = receiveReceiptByMail;
    checkEmailFormat();

    if (isViewAttached()) getView().showSetting(receiveReceiptByMail);
  }

  @Override
  public void setReceiptsEmail(String receiptsEmail) {
    // Unlike setEmail, this runs no format check of its own.
    this.receiptsEmail = receiptsEmail;

    if (isViewAttached()) getView().showEmail(receiptsEmail);
  }

  @Override
  public void saveSettings() {
    // Choosing e-mail delivery routes through the agreement screen; nothing is sent until the view
    // calls agreementAccepted.
    if (!receiveReceiptByMail) {
      if (isViewAttached()) getView().showEmailAgreement(configurationItem, receiptsEmail);
    } else {
      sendSettings();
    }
  }

  @Override
  public void setEmail(String email) {
    this.receiptsEmail = email;
    checkEmailFormat();
  }

  @Override
  public void agreementAccepted() {
    sendSettings();
  }

  private void sendSettings() {
    if (isViewAttached()) getView().showLoadingDialog();
    ReceiveReceiptByMailData data = new ReceiveReceiptByMailData();
    data.setEmail(receiptsEmail);
    data.setReceiveReceiptByMail(receiveReceiptByMail);
    configurationItemInfoModel.changeReceiveReceiptByMail(
        configurationItem.getPersonalAccount().getId(), data,
        () -> {
          if (isViewAttached()) {
            getView().hideLoadingDialog();
            getView().onSettingsSaved();
          }
        }, error -> handleError(error, false, errorModel -> {
          // The error mapper compares the code as text: "503" gives the localized server-updating
          // message, and any other code gives the error's own message.
          if (String.valueOf(HttpURLConnection.HTTP_UNAVAILABLE).equals(error.getErrorCode()))
            return VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getString(R.string.error_message_server_updating);
          return error.getMessage();
        }));
  }

  private void checkEmailFormat() {
    if (receiveReceiptByMail || Patterns.EMAIL_ADDRESS.matcher(receiptsEmail).matches()) {
      if (isViewAttached()) getView().hideEmailInputError();
    } else if (isViewAttached()) getView().showEmailInputError();
  }
}
