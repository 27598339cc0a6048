/*
 * Loads and holds one advert's data for AdvertDetailsViewOperations. The activity sets the uuid,
 * and onTakeView then starts loading user info, the advert and the category list. Results are kept
 * in fields that later calls read: getAdvert, showService, categoriesClicked and the analytics
 * senders. Each callback checks isViewAttached before it touches the view. The analytics senders
 * read the cached advert's title, so they need it loaded.
 */
package ru.velrefen.app.screens.adverts.details;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.controller.BaseController;
import ru.velrefen.data.LocalRepository;
import ru.velrefen.domain.interactor.AdvertModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.ServiceModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.AdvertCategory;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.domain.models.Service;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.SHA1Helper;
import ru.velrefen.modern.data.model.Advert;
import ru.velrefen.modern.data.model.AdvertModel;
import ru.velrefen.modern.data.network.APIMethodsNew;

class AdvertDetailsController<V extends AdvertDetailsViewOperations>
        extends BaseController<V>
        implements AdvertDetailsControllerOperations<V> {

    /**
     * Built here from the API service rather than injected.
     */
    private final AdvertModelOperations advertModel;
    private final ServiceModelOperations serviceModel;
    private final UserModelOperations userModel;

    private String advertUuid;
    private Advert cachedAdvert;
    private ConfigurationItem configurationItem;
    private List<AdvertCategory> categories;
    /**
     * Stays false until user info arrives with a non-null user, so categoriesClicked passes false
     * before then.
     */
    private boolean userVerified = false;

    AdvertDetailsController(ServiceModelOperations serviceModel,
                            UserModelOperations userModel,
                            LoginModelOperations loginModel,
                            APIMethodsNew apiService) {
        super(loginModel);
        this.advertModel = new AdvertModel(apiService);
        this.serviceModel = serviceModel;
        this.userModel = userModel;
    }

    /**
     * Starts three loads in order: user info, the advert, then the categories.
     */
    @Override
    public void onTakeView(V view, boolean destroyed) {
        super.onTakeView(view, destroyed);
        loadUserInfo();
        updateAdvert();
        loadCategories();
    }

    private void loadUserInfo() {
        userModel.getUserInfo(
                userInfo -> {
                    if (userInfo.getUser() != null) {
                        userVerified = userInfo.getUser().isVerified();
                    }
                },
                errorModel -> {
                    // An error hides loading, but the activity removes the spinner only after its
                    // WebView has finished a page.
                    handleError(errorModel);
                    if (isViewAttached()) {
                        Objects.requireNonNull(getView()).hideLoading();
                    }
                }
        );
    }

    @Override
    public void setAdvertUuid(String advertUuid) {
        this.advertUuid = advertUuid;
    }

    @Override
    public void updateAdvert() {
        if (isViewAttached()) {
            Objects.requireNonNull(getView()).showLoading();
        }

        // Neither null nor the literal text "null" starts a request, so a spinner shown above
        // stays visible.
        if (advertUuid != null && !advertUuid.equals("null")) {
            advertModel.getAdvert(
                    advertUuid,
                    advert -> {
                        // Cached before the analytics calls, because both of them read
                        // cachedAdvert.
                        cachedAdvert = advert;
                        sendOpenEventToGa();
                        sendOpenWithServiceEventToGa();

                        if (isViewAttached()) {
                            Objects.requireNonNull(getView()).hideLoading();
                            // Loading is hidden before showFullInfo, but the spinner actually goes
                            // away only once the description WebView has finished.
                            getView().showFullInfo(advert);
                        }
                    },
                    errorModel -> {
                        handleError(errorModel);
                        if (isViewAttached()) {
                            Objects.requireNonNull(getView()).hideLoading();
                        }
                    }
            );
        }
    }

    @Override
    public Advert getAdvert() {
        return cachedAdvert;
    }

    /**
     * Expects an advert to be cached and to have a service; requireNonNull throws otherwise.
     */
    @Override
    public void sendOpenServiceEventToGa() {
        AnalyticsHelper.sendEvent("\u041c\u0435\u043d\u044e '\u041d\u043e\u0432\u043e\u0441\u0442\u0438'",
                "news_additional: \u041e\u0442\u043a\u0440\u044b\u0442\u0430 \u0414\u0423 \u0438\u0437 \u043d\u043e\u0432\u043e\u0441\u0442\u0438",
                cachedAdvert.getTitle() + " - " + Objects.requireNonNull(cachedAdvert.getService()).getName());
    }

    @Override
    public void sendOpenFromPushEventToGa() {
        AnalyticsHelper.sendEvent("\u041c\u0435\u043d\u044e '\u041d\u043e\u0432\u043e\u0441\u0442\u0438'",
                "news: \u041e\u0442\u043a\u0440\u044b\u0442\u0430 \u043d\u043e\u0432\u043e\u0441\u0442\u044c \u0438\u0437 \u043f\u0443\u0448\u0430 \u043e \u043d\u043e\u0432\u043e\u0441\u0442\u0438",
                cachedAdvert.getTitle());
    }

    @Override
    public void sendCommentsFromPushEventToGa() {
        AnalyticsHelper.sendEvent("\u041c\u0435\u043d\u044e '\u041d\u043e\u0432\u043e\u0441\u0442\u0438'",
                "news: \u041e\u0442\u043a\u0440\u044b\u0442\u044b \u043a\u043e\u043c\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0438 \u043e \u043d\u043e\u0432\u043e\u0441\u0442\u0438 \u0438\u0437 \u043f\u0443\u0448\u0430",
                cachedAdvert.getTitle());
    }

    /**
     * Swaps the last path segment for a hash of itself joined with the stored user phone. For
     * example, ".../vote/42" with phone P gets every "42" in the url replaced by getHash("42" +
     * P), because String.replace works on the whole string.
     */
    @Override
    public void redirectToVote(Uri uri) {
        if (uri != null) {
            final String voteId = uri.getLastPathSegment();
            final String phone = LocalRepository.getInstance().getUserPhone();
            final String voteUrl = uri.toString().replace(voteId, SHA1Helper.getHash(voteId + phone));

            if (isViewAttached()) {
                Objects.requireNonNull(getView()).showVoteUrl(voteUrl);
            }
        }
    }

    /**
     * True only for a non-null, non-empty list; once loaded, the list also contains the added
     * "all" entry.
     */
    @Override
    public boolean hasCategories() {
        return categories != null && !categories.isEmpty();
    }

    @Override
    public void categoriesClicked() {
        if (isViewAttached()) {
            Objects.requireNonNull(getView()).showCategories(categories, userVerified);
        }
    }

    /**
     * On error, the list is set to null, and the view is still told to refresh its categories
     * button.
     */
    private void loadCategories() {
        advertModel.getCategories(
                this::onCategoriesLoaded,
                e -> onCategoriesLoaded(null)
        );
    }

    /**
     * A null item keeps any previously stored configuration item.
     */
    @Override
    public void getConfigurationItem(long serviceId) {
        serviceModel.getConnectedConfigurationItem(
                serviceId,
                item -> {
                    if (item != null) {
                        configurationItem = item;
                    }
                },
                this::handleError
        );
    }

    /**
     * Calls the view without an attachment check and passes configurationItem, which stays null
     * until getConfigurationItem has delivered one.
     */
    @Override
    public void showService(Service service) {
        Objects.requireNonNull(getView()).showRequest(service, configurationItem);
    }

    private void onCategoriesLoaded(List<AdvertCategory> categories) {
        this.categories = categories;

        // Добавляем категорию "Все" в начало списка, если есть другие категории
        if (hasCategories()) {
            final AdvertCategory mainCategory = new AdvertCategory(
                    App.Companion.getContext().getString(R.string.advert_category_all));

            mainCategory.setSelected(true);

            // Inserts into the list it was given, so that list must accept additions. For example,
            // [A, B] becomes [All (selected), A, B].
            this.categories.add(0, mainCategory);
        }

        if (isViewAttached()) {
            Objects.requireNonNull(getView()).updateCategoriesButton();
        }
    }

    private void sendOpenEventToGa() {
        AnalyticsHelper.sendEvent("\u041c\u0435\u043d\u044e '\u041d\u043e\u0432\u043e\u0441\u0442\u0438'",
                "news: \u041e\u0442\u043a\u0440\u044b\u0442\u0430 \u043d\u043e\u0432\u043e\u0441\u0442\u044c",
                cachedAdvert.getTitle());
    }

    /**
     * Sent only for adverts that have a service.
     */
    private void sendOpenWithServiceEventToGa() {
        if (cachedAdvert.getService() != null) {
            AnalyticsHelper.sendEvent("\u041c\u0435\u043d\u044e '\u041d\u043e\u0432\u043e\u0441\u0442\u0438'",
                    "news_additional: \u041e\u0442\u043a\u0440\u044b\u0442\u0430 \u043d\u043e\u0432\u043e\u0441\u0442\u044c \u043e \u0414\u0423",
                    cachedAdvert.getTitle());
        }
    }
}
