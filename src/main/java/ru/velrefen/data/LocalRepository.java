/*
 * Gives the rest of the app one access point for locally stored user state and resource switches.
 * Most instance methods forward directly to SharedPreferencesHelper for persisted values or to
 * BuildConfigHelper for resource flags, and hold no state of their own beyond the singleton
 * reference. setEndpoint is the one setter with side effects beyond storage, and
 * getCurrentLanguage is the one method that adds its own fallback logic.
 */
package ru.velrefen.data;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.velrefen.app.retrofit.RetrofitManager;
import ru.velrefen.domain.models.Toggle;
import ru.velrefen.domain.models.ToggleType;
import ru.velrefen.helpers.AnalyticsHelper;

public class LocalRepository {

    /**
     * Volatile so a thread that sees a non-null reference in getInstance also sees a fully
     * constructed object.
     */
    private volatile static LocalRepository instance = null;

    /**
     * Double-checked locking: the unsynchronised read serves the common case, and the second read
     * inside the lock stops two threads that both saw null from creating two instances. The local
     * copy means the volatile field is read once on the fast path.
     */
    public static LocalRepository getInstance() {
        LocalRepository localInstance = instance;
        if (localInstance == null) {
            synchronized (LocalRepository.class) {
                localInstance = instance;
                if (localInstance == null)
                    instance = localInstance = new LocalRepository();
            }
        }
        return localInstance;
    }

    public void setPinCode(String pinCode) {
        SharedPreferencesHelper.setPinCode(pinCode);
    }

    public String getPinCode() {
        return SharedPreferencesHelper.getPinCode();
    }

    /**
     * Writes the endpoint to preferences first, then hands it to AnalyticsHelper and finally calls
     * RetrofitManager.initRetrofit(). Changing the server through SharedPreferencesHelper directly
     * would store the value without either of the later two steps.
     */
    public void setEndpoint(String endpoint) {
        SharedPreferencesHelper.setEndpoint(endpoint);
        AnalyticsHelper.setEndpoint(endpoint);
        RetrofitManager.initRetrofit();
    }

    public String getEndpoint() {
        return SharedPreferencesHelper.getEndpoint();
    }

    public void setRegistered(String userPhone, String token) {
        SharedPreferencesHelper.setRegistered(userPhone, token);
    }

    public void setAuthToken(String token) {
        SharedPreferencesHelper.setAuthToken(token);
    }

    public void setTmpAuthToken(String tmpToken) {
        SharedPreferencesHelper.setTmpAuthToken(tmpToken);
    }

    public boolean isRegistered() {
        return SharedPreferencesHelper.isRegistered();
    }

    public String getAuthToken() {
        return SharedPreferencesHelper.getAuthToken();
    }

    public String getTmpAuthToken() {
        return SharedPreferencesHelper.getTmpAuthToken();
    }

    public void setIsChatOpened(boolean isOpen) {
        SharedPreferencesHelper.setIsChatOpened(isOpen);
    }

    public String getUserPhone() {
        return SharedPreferencesHelper.getUserPhone();
    }

    /**
     * Static, unlike getUserId, so it can be called without getInstance; the value stays until
     * clear() wipes the preferences.
     */
    public static void setUserId(long id) {
        SharedPreferencesHelper.setUserId(id);
    }

    public long getUserId() {
        return SharedPreferencesHelper.getUserId();
    }

    public boolean getIsHideAdditionalServices() {
        return SharedPreferencesHelper.getIsHideAdditionalServices();
    }

    public void setHideAdditionalServices() {
        SharedPreferencesHelper.setHideAdditionalServices();
    }

    public void saveUserBaseConfigurationItemId(String address) {
        SharedPreferencesHelper.saveUserBaseConfigurationItemId(address);
    }

    public String getUserBaseConfigurationItemId() {
        return SharedPreferencesHelper.getUserBaseConfigurationItemId();
    }

    /**
     * Also empties the separate push preference store; the current language and TOTP key survive
     * because SharedPreferencesHelper.clear restores them.
     */
    public void clear() {
        SharedPreferencesHelper.clear();
    }

    public boolean isShowPlanDateDoneRequest() {
        return BuildConfigHelper.isShowPlanDateDoneRequest();
    }

    public boolean isShowAddressInRequest() {
        return BuildConfigHelper.isShowAddressInRequest();
    }

    /**
     * Returns a boxed Boolean, but the value comes from a primitive, so it is never null.
     */
    public Boolean isShowMessageNotDebt() {
        return BuildConfigHelper.isShowMessageNotDebt();
    }

    public boolean isShowPriceService() {
        return BuildConfigHelper.isShowPriceService();
    }

    public boolean isShowServiceSmallCategory() {
        return BuildConfigHelper.isShowServiceSmallCategory();
    }

    public boolean isShowPhotoInRequest() {
        return BuildConfigHelper.isShowPhotoInRequest();
    }

    public boolean isShowCommentInRequest() {
        return BuildConfigHelper.isShowCommentInRequest();
    }

    public boolean isShowSubjectInRequest() {
        return BuildConfigHelper.isShowSubjectInRequest();
    }

    public boolean isHcsRepairPaymentsAvailable() {
        return BuildConfigHelper.isHcsRepairPaymentsAvailable();
    }

    public boolean isRequestKppAddTransportEnabled() {
        return BuildConfigHelper.isRequestKppAddTransportEnabled();
    }

    public boolean isPoweredByVisible() {
        return BuildConfigHelper.isPoweredByVisible();
    }

    public boolean isShowRateAppButton() {
        return BuildConfigHelper.isShowRateAppButton();
    }

    public boolean isEditProfileAvailable() {
        return BuildConfigHelper.isEditProfileAvailable();
    }

    public Boolean isMoe() {
        return false;
    }

    private LocalRepository() {
    }

    /**
     * Hard-wired to false, so getCurrentLanguage always falls back to "ru", never "en".
     */
    public static Boolean isDomestiq() {
        return false;
    }

    /**
     * Each toggle is written through its own preference edits; an empty list writes nothing and a
     * null list throws.
     */
    public void saveToggleList(List<Toggle> toggleList) {
        for (Toggle toggle : toggleList) {
            SharedPreferencesHelper.saveToggle(toggle);
        }
    }

    public boolean getToggleEnabled(ToggleType toggleType) {
        return SharedPreferencesHelper.getToggleEnabled(toggleType);
    }

    public void setPrefRequestPermissionFirst(boolean first) {
        SharedPreferencesHelper.setPrefRequestPermissionFirst(first);
    }

    public Boolean getAvailableRouter() {
        return SharedPreferencesHelper.getAvailableRouter();
    }

    public void setAvailableRouter(boolean available) {
        SharedPreferencesHelper.setAvailableRouter(available);
    }

    public Boolean getPrefRequestPermissionFirst() {
        return SharedPreferencesHelper.getPrefRequestPermissionFirst();
    }

    public static String getCurrentLocale() {
        return SharedPreferencesHelper.getCurrentLocale();
    }

    /**
     * Returns the stored language only if its upper-case form is in the stored supported-language
     * set. For example, stored "ru" with supported {"RU","EN"} returns "ru", while stored "de", or
     * any language when the supported set is empty, falls back. The null check guards the
     * toUpperCase call.
     */
    public static String getCurrentLanguage() {
        String currentLanguage = SharedPreferencesHelper.getCurrentLanguage();
        if (currentLanguage != null
                && SharedPreferencesHelper.getSupportedLanguages().contains(currentLanguage.toUpperCase(Locale.ROOT))) {
            return currentLanguage;
        }
        return isDomestiq() ? "en" : "ru";
    }

    public static String getCurrencyCode() {
        return SharedPreferencesHelper.getCurrencyCode();
    }

    public void setAppFirstTimeStarted(boolean isFirstTime) {
        SharedPreferencesHelper.setAppFirstTimeStart(isFirstTime);
    }

    public Boolean isAppFirstTimeStarted() {
        return SharedPreferencesHelper.getAppFirstStart();
    }

    /**
     * Stored as epoch milliseconds; getAskToReviewDate returns 0 when no date was ever saved, and
     * a null date throws.
     */
    public void setAskToReviewDate(Date date) {
        SharedPreferencesHelper.setAskToReviewDate(date);
    }

    public long getAskToReviewDate() {
        return SharedPreferencesHelper.getAskToReviewDate();
    }

    public void setAppReviewDialogShown(boolean shown) {
        SharedPreferencesHelper.setAppReviewDialogShown(shown);
    }

    public Boolean isAppReviewDialogShown() {
        return SharedPreferencesHelper.getAppReviewDialogShown();
    }

}
