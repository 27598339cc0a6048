/*
 * Drives the paged, category-filtered adverts list. On taking a view it fetches the user's
 * verification flag and the category list. Each page is fetched ten items at a time for the
 * selected category and handed to the pagination loader. Selecting a category updates the
 * selection flags and the title, then reloads the pages; for a private category and an unverified
 * user it shows the private-category screen instead. View calls are guarded by isViewAttached
 * because results arrive asynchronously and may come after the view is gone.
 */
package ru.velrefen.app.screens.adverts.list;

import static java.util.Objects.requireNonNull;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.List;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.controller.PaginationController;
import ru.velrefen.domain.interactor.AdvertModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.AdvertCategory;
import ru.velrefen.modern.data.model.Advert;
import ru.velrefen.modern.data.model.AdvertModel;
import ru.velrefen.modern.data.network.APIMethodsNew;
import ru.velrefen.sdk.core.VelrefenSdkConfigManager;

class AdvertsListController<V extends AdvertsListViewOperations> extends PaginationController<Advert, V>
        implements AdvertsControllerOperations<V> {
    private final UserModelOperations userModel;
    private final AdvertModelOperations advertModel;
    /**
     * Null until categories load, and it stays null if loading fails; once loaded, index 0 holds
     * the added catch-all entry.
     */
    @Nullable
    private List<AdvertCategory> categories;
    /**
     * Null means no category filter, and loadPage then passes a null category id;
     * setSelectedCategory stores null for a category whose id is -1.
     */
    private AdvertCategory selectedCategory;
    /**
     * Starts false and is filled asynchronously by updateUserInfo, so until that answer arrives
     * every private category is treated as locked.
     */
    private boolean userVerified;

    AdvertsListController(UserModelOperations userModel, LoginModelOperations loginModel,
                          APIMethodsNew apiService) {
        super(loginModel);
        this.advertModel = new AdvertModel(apiService);
        this.userModel = userModel;
    }

    @Override
    public void onTakeView(V view, boolean animate) {
        super.onTakeView(view, animate);
        updateUserInfo();
        loadCategories();
    }

    @Override
    public void loadPage(int page, ItemsLoader<Advert> loader) {
        Long categoryId = selectedCategory == null ? null : selectedCategory.getId();
        advertModel.getNews(categoryId, page, 10, (items, hasMore) -> {
            if (isViewAttached()) {
                requireNonNull(getView()).hideLoading();
                getView().hideRefreshing();

                loader.onItemsLoaded(items, hasMore);

                // Only on the first page does the selected category's preview picture go above the
                // items: page 0 of a category with a non-empty preview URL shows it, while page 1
                // does not.
                if (page == 0 && selectedCategory != null && selectedCategory.getFile() != null
                        && !TextUtils.isEmpty(selectedCategory.getFile().getPreviewUrl())) {
                    getView().showSelectedCategoryPicture(selectedCategory);
                }
            }
        }, emn -> {
            handleError(emn);
            if (isViewAttached()) {
                requireNonNull(getView()).hideLoading();
                getView().hideRefreshing();
            }
        });
    }

    @Override
    public void reloadPages() {
        if (isViewAttached()) requireNonNull(getView()).showLoading();
        super.reloadPages();
    }

    @Override
    public void refresh() {
        // Skipped while a page is loading; otherwise it only re-fetches the verification flag.
        if (!isPageLoading()) {
            updateUserInfo();
        }
    }

    @Override
    public boolean hasCategories() {
        return categories != null && !categories.isEmpty();
    }

    @Override
    public void categoriesClicked() {
        if (isViewAttached()) requireNonNull(getView()).showCategories(categories, userVerified);
    }

    @Override
    public void setSelectedCategory(AdvertCategory category) {
        // An id of -1 clears the filter. Selection flags are reset by equality across the whole
        // list, so entries equal to the argument are marked selected and all others are cleared.
        selectedCategory = category.getId() != -1 ? category : null;

        if (categories != null) {
            for (AdvertCategory categoryInList : categories) {
                categoryInList.setSelected(categoryInList.equals(category));
            }
        }

        if (isViewAttached())
            requireNonNull(getView()).setTitle(selectedCategory == null ?
                    VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getString(R.string.nav_bar_news) : category.getName());

        // An unverified user who chooses a private category gets the private-category screen
        // instead of a reload.
        if (!userVerified && category.isPrivate()) {
            if (isViewAttached()) requireNonNull(getView()).showPrivateCategories(category);
        } else {
            reloadPages();
        }
    }

    private void updateUserInfo() {
        userModel.getUserInfo(response -> userVerified = requireNonNull(response.getUser()).isVerified(),
                emn -> handleError(emn, true, null));
    }

    private void loadCategories() {
        advertModel.getCategories(this::onCategoriesLoaded, emn -> onCategoriesLoaded(null));
    }

    /**
     * The catch-all entry is inserted at index 0, so the list from getCategories must be mutable.
     * A previously chosen category is swapped for its equal instance from the new list, so
     * setSelectedCategory sets flags on the list's own objects and then reloads the pages.
     */
    private void onCategoriesLoaded(final List<AdvertCategory> categories) {
        this.categories = categories;
        if (hasCategories()) {
            AdvertCategory emptyCategory = new AdvertCategory(VelrefenSdkConfigManager.INSTANCE.getApplicationContext().getString(R.string.advert_category_all));
            this.categories.add(0, emptyCategory);
            if (selectedCategory == null) {
                selectedCategory = emptyCategory;
            } else {
                for (AdvertCategory categoryInList : categories) {
                    if (selectedCategory.equals(categoryInList)) selectedCategory = categoryInList;
                }
            }
            setSelectedCategory(selectedCategory);
        }
        if (isViewAttached()) requireNonNull(getView()).updateCategoriesButton();
    }
}
