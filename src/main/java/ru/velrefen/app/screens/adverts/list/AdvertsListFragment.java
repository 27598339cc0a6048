/*
 * Shows the adverts list screen and implements the view side for its controller. The controller
 * survives view recreation: onCreateViewCustom takes it from a StateSaver under CONTROLLER_KEY
 * when one is there and binds it, and onDetach stores it back. Paginate asks the controller for
 * more pages as the user scrolls. The controller pushes items, loading states, titles and category
 * screens back through the view methods. A sliding-up panel hosts the category picker, whose
 * choice returns through onCategorySelected; a category chosen on the details screen comes back
 * through onActivityResult.
 */
package ru.velrefen.app.screens.adverts.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.paginate.Paginate;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.AppFragment;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens.adverts.categories.AdvertsCategoriesBottomFragment;
import ru.velrefen.app.screens.adverts.details.AdvertDetailsActivity;
import ru.velrefen.app.screens.adverts.list.view_holders.AdvertsAdapter;
import ru.velrefen.app.screens.main.MainActivity;
import ru.velrefen.databinding.FragmentAdvertsListBinding;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.AdvertCategory;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.ScreensHelper;
import ru.velrefen.helpers.analytics.AppEvent;
import ru.velrefen.modern.data.model.Advert;
import ru.velrefen.modern.data.network.APIMethodsNew;

@AndroidEntryPoint
public class AdvertsListFragment extends AppFragment implements AdvertsListViewOperations,
        AdvertsCategoriesBottomFragment.CategorySelectionListener {
    public static final String CONTROLLER_KEY = "ActualAdvertsFragment";
    /**
     * Paginate requests the next page once the user scrolls within this many items of the end of
     * the list.
     */
    public static final int LOADING_THRESHOLD = 5;
    /**
     * Result extra that holds the category to select when the details screen returns RESULT_OK.
     */
    public static final String EXTRA_SELECTED_CATEGORY = "AdvertsListFragment.EXTRA_SELECTED_CATEGORY";
    /**
     * Matched in onActivityResult to accept a category chosen on the details screen that
     * onAdvertClicked opens.
     */
    public static final int ADVERT_REQUEST_CODE = 1424;
    private StateSaver<AdvertsControllerOperations<AdvertsListViewOperations>> stateSaver;
    @Inject
    UserModelOperations userModel;
    @Inject
    LoginModelOperations loginModel;
    @Inject
    APIMethodsNew apiService;
    private AdvertsControllerOperations<AdvertsListViewOperations> controller;
    private Paginate paginate;
    private AdvertsAdapter adapter;

    private FragmentAdvertsListBinding binding;

    @Override
    public boolean clearStackBeforeOpen() {
        return false;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public String getTitle() {
        return getString(R.string.adverts);
    }

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentAdvertsListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment contribute an options menu; the categories button is handled in
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                                   View viewCreated) {
        binding.emptyScreen.setVisibility(View.GONE);

        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshData);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(App.Companion.getContext());
        binding.advertsList.setLayoutManager(layoutManager);
        adapter = new AdvertsAdapter(requireActivity().getLayoutInflater());
        adapter.setOnAdvertClickListener(this::onAdvertClicked);
        binding.advertsList.setAdapter(adapter);

        // Backed by the activity's fragment manager rather than this fragment's, so a controller
        // stored here in onDetach can be retrieved again.
        stateSaver = new StateSaver<>(getActivity().getSupportFragmentManager());

        // The controller is treated as recreated unless a new one has to be built
        boolean isRecreated = true;
        // A controller kept in the field or found in the StateSaver counts as recreated; only a
        // freshly built one does not. The second onTakeView argument is true in those cases or
        // when restoring from saved state, so a first opening with no saved state passes false.
        if (controller == null) {
            controller = stateSaver.get(CONTROLLER_KEY);
            if (controller == null) {
                controller = new AdvertsListController<>(userModel, loginModel, apiService);
                isRecreated = false;
            }
        }
        controller.onTakeView(this, isRecreated || savedInstanceState != null);

        AnalyticsHelper.trackEvent(new AppEvent.NewsOpen());
    }

    @Override
    public void bindPagination() {
        // Each callback defers to the controller, which owns the page numbers and the loading
        // state.
        Paginate.Callbacks callbacks = new Paginate.Callbacks() {
            @Override
            public void onLoadMore() {
                controller.loadNextPage();
            }

            @Override
            public boolean isLoading() {
                return controller.isPageLoading();
            }

            @Override
            public boolean hasLoadedAllItems() {
                return controller.allPagesLoaded();
            }
        };

        // addLoadingListItem shows a loading row at the end of the list while more pages are
        // expected.
        paginate = Paginate.with(binding.advertsList, callbacks)
                .setLoadingTriggerThreshold(LOADING_THRESHOLD)
                .addLoadingListItem(true)
                .build();
    }

    @Override
    public void unbindPagination() {
        if (paginate != null) paginate.unbind();
    }

    @Override
    public void addItems(List<Advert> items) {
        adapter.addItems(items);
        adapter.notifyDataSetChanged();

        // Checked after appending, so the empty screen appears only when the list is still empty,
        // for example when a first page has no items.
        if (adapter.getItemCount() == 0) {
            binding.emptyScreen.setIcon(R.drawable.ic_no_bills);
            binding.emptyScreen.setTitle(getString(R.string.actual_adverts_empty_message));
            binding.emptyScreen.setSubtitle(null);
            showEmptyScreen();
        } else {
            hideEmptyScreen();
        }
    }

    @Override
    public void clearItems() {
        // Clears the adapter's own list in place and refreshes the whole list.
        adapter.getItems().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hidePaginationLoading() {
        // Tells Paginate there is no more data, which removes its loading row;
        // showPaginationLoading turns it back on.
        if (paginate != null) paginate.setHasMoreDataToLoad(false);
    }

    @Override
    public void showPaginationLoading() {
        if (paginate != null) paginate.setHasMoreDataToLoad(true);
    }

    @Override
    public void hideRefreshing() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateCategoriesButton() {
        // Rebuilds the options menu; getMenuId picks catalog_menu only once the controller has
        // categories.
        requireActivity().invalidateOptionsMenu();
    }

    @Override
    public void showCategories(List<AdvertCategory> categories, boolean userVerified) {
        AdvertsCategoriesBottomFragment dialog = new AdvertsCategoriesBottomFragment();
        dialog.setInfo(categories, userVerified);
        // Committed synchronously so the picker is attached before the drag and scroll views are
        // looked up and the panel is expanded.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.sliding_parent, dialog);
        transaction.commitNowAllowingStateLoss();
        binding.slidingLayout.setEnabled(true);
        binding.slidingLayout.setDragView(requireView().findViewById(R.id.drag_panel));
        binding.slidingLayout.setScrollableView(requireView().findViewById(R.id.scroll));
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @Override
    public void showPrivateCategories(AdvertCategory category) {
        binding.emptyScreen.setIcon(R.drawable.ic_news_not_able);
        String visibilityMessage = category.getVisibilityMessage();
        // Falls back to the generic message when the category has no visibility message.
        binding.emptyScreen.setTitle(TextUtils.isEmpty(visibilityMessage)
                ? getString(R.string.adverts_categories_empty_message) : visibilityMessage);
        binding.emptyScreen.setSubtitle(null);
        showEmptyScreen();

        // The access button opens the verification service screen; hideEmptyScreen hides it again.
        binding.getAccessButton.setVisibility(View.VISIBLE);
        binding.getAccessButton.setOnClickListener(view -> ScreensHelper.openSystemServiceInfoScreen(getString(R.string.verification_service), getMainActivity(), "SOURCE_OTHERS"));
    }

    @Override
    public void showSelectedCategoryPicture(AdvertCategory category) {
        // Any earlier category header is removed first, so switching categories replaces the
        // header instead of stacking them.
        adapter.removeItemsByType(AdvertCategory.class);
        adapter.getItems().add(0, category);
        adapter.notifyItemInserted(0);
    }

    @Override
    public void setTitle(String title) {
        MainActivity activity = getMainActivity();
        if (activity != null) activity.setToolbarTitle(title);
    }

    @Override
    public void onCategorySelected(AdvertCategory category) {
        // The panel is hidden after the controller call, which may already have started reloading
        // pages.
        AnalyticsHelper.trackEvent(new AppEvent.NewsFilter(category.getName()));
        controller.setSelectedCategory(category);
        binding.slidingLayout.setPanelState(PanelState.HIDDEN);
    }

    @Override
    public int getMenuId() {
        // Falls back to the empty menu when no controller is bound, for example after onDetach has
        // cleared it.
        return controller != null && controller.hasCategories() ? R.menu.catalog_menu : R.menu.empty_menu;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.catalog) {
            controller.categoriesClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The controller drops its view before it is stored. The field is then cleared so the next
        // onCreateViewCustom takes the controller back from the StateSaver and passes true for
        // recreated.
        if (controller != null) {
            controller.onLossView();
            stateSaver.put(CONTROLLER_KEY, controller);
            controller = null;
        }
    }

    @Override
    public boolean canOnBackPressed() {
        // Returning true consumes the back press by collapsing the open category panel; otherwise
        // back handling continues elsewhere.
        if (binding.slidingLayout.getPanelState() == PanelState.EXPANDED) {
            binding.slidingLayout.setPanelState(PanelState.HIDDEN);
            return true;
        }
        return false;
    }

    @Override
    public void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyScreen() {
        binding.emptyScreen.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyScreen() {
        binding.emptyScreen.setVisibility(View.GONE);
        binding.getAccessButton.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ADVERT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A category returned from the details screen becomes the new selection, which reloads
            // the list unless the category is private and the user is unverified.
            if (data != null && data.hasExtra(EXTRA_SELECTED_CATEGORY))
                controller.setSelectedCategory(data.getParcelableExtra(EXTRA_SELECTED_CATEGORY));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void refreshData() {
        // Only asks the controller to refresh; the swipe spinner is stopped at once rather than
        // waiting for a load.
        controller.refresh();
        hideRefreshing();
    }

    private void onAdvertClicked(Advert advert) {
        AnalyticsHelper.trackEvent(new AppEvent.NewsWatch(advert.getTitle()));
        // Passes the advert's id and UUID in a nested bundle under ARG_NAVIGATION_BUNDLE. The
        // details screen is started for a result so a category picked there can come back.
        Bundle args = new Bundle();
        args.putLong("MainActivity.ENTITY_ID_TO_OPEN_EXTRA", advert.getId());
        args.putString("MainActivity.ENTITY_UUID_TO_OPEN_EXTRA", advert.getUuid());
        startActivityForResult(new Intent(getActivity(), AdvertDetailsActivity.class).putExtra("ARG_NAVIGATION_BUNDLE", args), ADVERT_REQUEST_CODE);
    }
}
