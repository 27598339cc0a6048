/*
 * Holds the registration form's state and decides the flow of the account step. A RegistrationData
 * is updated by the setters the view calls, and after each change the Next button and status line
 * are recomputed. On Next it either searches accounts through loginModel or, when an AIS account
 * is set, checks the sum. Replies lead to the account list, the address request form, the tenant
 * info form or an error; a 404 code gets its own branch in both server calls. View calls made from
 * server callbacks first check isViewAttached.
 */
package ru.velrefen.app.screens.autoverification.account_info;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import ru.velrefen.R;
import ru.velrefen._legacy.domain.interactor.LoginModelOperations;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.model.registration.RegistrationData;
import ru.velrefen.domain.models_old.AisAccount;
import ru.velrefen.domain.models_old.FindAccountsData;
import ru.velrefen.domain.models_old.VerificationData;
import ru.velrefen.helpers.analytics.AnalyticsHelper;

class AccountInfoController<V extends AccountInfoViewOperations> extends BaseController<V> implements AccountInfoControllerOperations<V> {

    /**
     * Shared with the view through the show calls and handed on to the next screens, so changes
     * here reach them.
     */
    private RegistrationData registrationData;
    private Boolean isLsDefineApiUri;

    AccountInfoController(LoginModelOperations loginModel, @NonNull RegistrationData registrationData, Boolean isLsDefineApiUri) {
        super(loginModel);
        this.registrationData = registrationData;
        this.isLsDefineApiUri = isLsDefineApiUri;
        Log.e("isLsDefineApiUri", isLsDefineApiUri.toString());

        // Before the 25th the default is last month, from the 25th on the current one: on 10 March
        // it picks February, on 25 March it picks March.
        if (this.registrationData.getReceiptPeriod() == null) {
            Calendar calendar = Calendar.getInstance();

            // before the 25th the current month's receipt is not out yet, so default to the previous month
            if (calendar.get(Calendar.DAY_OF_MONTH) < 25) {
                calendar.add(Calendar.MONTH, -1);
            }
            this.registrationData.setReceiptPeriod(calendar.getTime());
        }
    }

    @Override
    public void onTakeView(V view, boolean firstInit) {
        super.onTakeView(view, firstInit);

        // Saved fields are pushed only when hasData reports something to show; the period is
        // always shown.
        if (this.registrationData != null && registrationData.hasData()) {
            Objects.requireNonNull(getView()).showRegistrationData(registrationData);
        }
        Objects.requireNonNull(getView()).showReceiptPeriod(this.registrationData.getReceiptPeriod(), this.registrationData.isReceiptPeriodValid());
        updateErrorFields();
    }

    @Override
    public void setAccount(String account) {
        registrationData.setManualAccountNumber(account);
        // Typing a number drops any AIS account chosen earlier, so the next Next press searches
        // again.
        registrationData.setAisAccount(null);
        updateErrorFields();
    }

    @Override
    public void setSum(long sum) {
        registrationData.setSum(sum);
        updateErrorFields();
    }
    //кнопка продолжить
    @Override
    public void updateErrorFields() {
        if (isViewAttached()) {
            boolean isAccountEmpty = TextUtils.isEmpty(registrationData.getManualAccountNumber());
            // Next depends only on a non-empty account; an invalid period still leaves it enabled.
            Objects.requireNonNull(getView()).setNextButtonEnabled(!isAccountEmpty);
            boolean isReceiptPeriodValid = registrationData.isReceiptPeriodValid();

            // Period problems take priority over an empty account: with a valid period and no
            // account the text is qr_recognition_error and the status is marked wrong.
            int resId = !isReceiptPeriodValid ? R.string.qr_period_error :
                    isAccountEmpty ? R.string.qr_recognition_error :
                            R.string.qr_receipt_recognised_full;
            ((AccountInfoViewOperations)getView()).showFormFillingStatus((!isAccountEmpty && isReceiptPeriodValid), resId);

            ((AccountInfoViewOperations)getView()).updateErrorFields();
        }
    }
    //кнопка продолжить
    @Override
    public void nextClicked() {
        // Without a chosen AIS account the number and sum go to the account search; with one the
        // flow jumps to the sum check.
        if (registrationData.getAisAccount() == null) {
            AnalyticsHelper.INSTANCE.sendEvent("Регистрация", "registration: Введены л/с и сумма");

            if (isViewAttached()) {
                Objects.requireNonNull(getView()).showLoadingDialog();
            }
            findAccount();
        } else {
            checkSum();
        }
    }

    private void findAccount() {
        loginModel.findAccounts(
            new FindAccountsData(registrationData),
            this::onAccountFound,
            errorModel -> {
                if (isViewAttached()) {
                    Objects.requireNonNull(getView()).hideLoadingDialog();
                }
                AnalyticsHelper.INSTANCE.sendEvent("Регистрация", "registration: Не удалось верифицировать клиента", errorModel.getErrorMessage());

                // The error code is compared as the string "404".
                if (String.valueOf(HttpURLConnection.HTTP_NOT_FOUND).equals(errorModel.getErrorCode())) {
                    if (isViewAttached()) {
                        Objects.requireNonNull(getView()).showAddAddressRequestForm(registrationData);
                    }
                } else {
                    if (isViewAttached()) {
                        Objects.requireNonNull(getView()).showRegistrationError(errorModel.getErrorMessage());
                    }
                }
            }
        );
    }

    @Override
    public void skipClicked() {
        AnalyticsHelper.INSTANCE.sendEvent("Регистрация", "registration: Пропущен шаг ввода л/с и суммы");
        // Skipping clears the sum and is treated as a correct check, which opens the tenant info
        // form.
        registrationData.setSum(null);
        onSumChecked(true);
    }

    @Override
    public void setAisAccount(AisAccount aisAccount) {
        registrationData.setAisAccount(aisAccount);

        // A null account, sent when the user declines the list, opens the address request form.
        if (aisAccount == null) {
            if (isViewAttached()) {
                Objects.requireNonNull(getView()).showAddAddressRequestForm(registrationData);
            }
        } else {
            checkSum();
        }
    }

    @Override
    public void skipSum() {
        // Reached from the no-sum dialog and goes on to the tenant form as if the sum had passed.
        onSumChecked(true);
    }

    @Override
    public void setReceiptPeriod(Date receiptPeriod) {
        registrationData.setReceiptPeriod(receiptPeriod);
        if (isViewAttached()) {
            Objects.requireNonNull(getView()).showReceiptPeriod(registrationData.getReceiptPeriod(), registrationData.isReceiptPeriodValid());
        }
        updateErrorFields();
    }

    private void checkSum() {
        // setSum takes a primitive long and empty input arrives as 0, so once the view has pushed
        // a sum this branch is not taken unless skipClicked cleared it.
        if (registrationData.getSum() == null) {
            if (isViewAttached()) {
                Objects.requireNonNull(getView()).showNoSumWarning();
            }
        } else {
            if (isViewAttached()) {
                Objects.requireNonNull(getView()).showLoadingDialog();
            }
            loginModel.checkAccountSum(
                new VerificationData(registrationData),
                this::onSumChecked,
                errorModel -> {
                    if (isViewAttached()) {
                        Objects.requireNonNull(getView()).hideLoadingDialog();
                    }

                    if (String.valueOf(HttpURLConnection.HTTP_NOT_FOUND).equals(errorModel.getErrorCode())) {
                        if (isViewAttached()) {
                            Objects.requireNonNull(getView()).showSumWasWrong();
                        }
                    } else {
                        if (isViewAttached()) {
                            Objects.requireNonNull(getView()).showIconMessage(errorModel.getErrorMessage());
                        }
                    }
                }
            );
        }
    }

    private void onSumChecked(boolean isSumCorrect) {
        if (isViewAttached()) {
            Objects.requireNonNull(getView()).hideLoadingDialog();
        }

        if (isSumCorrect) {
            if (isViewAttached()) {
                Objects.requireNonNull(getView()).showTenantInfoForm(registrationData);
            }
        } else {
            if (isViewAttached()) {
                Objects.requireNonNull(getView()).showSumWasWrong();
            }
        }
    }

    private void onAccountFound(List<AisAccount> accounts) {
        if (isViewAttached()) {
            Objects.requireNonNull(getView()).hideLoadingDialog();
        }

        // A null or empty list is handled like a not-found reply and opens the address request
        // form.
        if (accounts == null || accounts.size() <= 0) {
            if (isViewAttached()) {
                Objects.requireNonNull(getView()).showAddAddressRequestForm(registrationData);
            }
        } else {
            if (isViewAttached()) {
                Objects.requireNonNull(getView()).showAccounts(accounts);
            }
        }
    }
}
