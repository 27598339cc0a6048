/*
 * Hosts the requests screen as tabs over a ViewPager and links its pages to the main activity's
 * TabLayout. A tab controller is kept across view recreation through a StateSaver keyed by TAG. On
 * view creation it sets up the pager, sends page changes to the controller and clears that page's
 * badge. It then reuses the controller it already holds, or one it saved earlier, or a new one. On
 * detach the controller loses the view and is stored for the next creation. A request id given
 * through setInfo opens that request's details on the next resume. Notification counts put badges
 * on the New and Closed tabs.
 */
package ru.velrefen.app.screens.requests.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.PlaceholderFragment;
import ru.velrefen.app.screens._base.TabsView;
import ru.velrefen.app.screens._base.controller.TabsController;
import ru.velrefen.app.screens._base.pager.TabsControllerOperations;
import ru.velrefen.app.screens._base.pager.TabsViewOperations;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens.main.MainActivity;
import ru.velrefen.app.screens.requests.details.RequestsPagerAdapter;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.NotificationsModelOperations;
import ru.velrefen.domain.models.RequestsNotification;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.utils.ExtensionsKt;

@AndroidEntryPoint
public class RequestsFragment extends Hilt_RequestsFragment implements TabsViewOperations,
        TabsView, NotificationsModelOperations.RequestsNotificationListener {

    /**
     * Key under which the controller is stored in and read back from the StateSaver.
     */
    public static final String TAG = RequestsFragment.class.getName();

    private RequestsPagerAdapter requestsPagerAdapter;
    /**
     * Null between onDetach and the next onCreateViewCustom, which is why the page listener and
     * getCurrentTab check it.
     */
    private TabsControllerOperations<TabsViewOperations> controller;
    private StateSaver<TabsControllerOperations<TabsViewOperations>> stateSaver;
    @Inject
    LoginModelOperations loginModel;

    private ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        AnalyticsHelper.sendScreenEvent("Список заявок");
    }

    @Override
    public void onCreateViewCustom(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState, @NonNull View rootView) {
        viewPager = rootView.findViewById(R.id.pager);
        requestsPagerAdapter = new RequestsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(requestsPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                /*  This space is intentionally left blank */
                // It is required to override the abstract method
            }

            @Override
            public void onPageSelected(int position) {
                if (controller != null) {
                    controller.setCurrentTab(position);
                }
                // Selecting a page counts as seeing it, so its badge is removed.
                resetMarker(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                /*  This space is intentionally left blank */
                // It is required to override the abstract method
            }
        });
        stateSaver = new StateSaver<>(getActivity().getSupportFragmentManager());
        // Lookup order is the controller still held by this instance, then the one onDetach saved
        // under TAG, then a new TabsController. Only the first two count as restored.
        boolean restored = controller != null;
        if (controller == null) {
            controller = stateSaver.get(TAG);
            restored = controller != null;
            if (controller == null) {
                controller = new TabsController<>(loginModel);
            }
        }
        // A non-null savedInstanceState also marks the view as restored, even when a new
        // controller was just created.
        controller.onTakeView(this, restored || savedInstanceState != null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, but checkRequestId removes the argument, so a pending request
        // opens only once.
        checkRequestId();
        MainActivity.Companion.refreshRequestsBadge(this);
    }

    @Override
    public void setupTabs(TabLayout tabLayout) {
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Opens the details screen for an id stored by setInfo. Ids of 0 or below, including the -1
     * default when the key is absent, open nothing. The key is removed in every case, so a later
     * resume does not act on it again.
     */
    private void checkRequestId() {
        if (getArguments() != null) {
            long requestId = getArguments().getLong("RequestId", -1);
            if (requestId > 0) {
                MainActivity mainActivity = getMainActivity();
                if (mainActivity != null) {
                    mainActivity.openRequestInfoScreen(requestId);
                }
            }
            getArguments().remove("RequestId");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (controller != null) {
            controller.onLossView();
            // Storing the controller lets the next view creation pick up the same controller and
            // its current tab.
            stateSaver.put(TAG, this.controller);
            controller = null;
        }
    }

    @Override
    public void setCurrentTab(int tab) {
        resetMarker(tab);
        viewPager.setCurrentItem(tab);
    }

    @Override
    public int getCurrentTab() {
        // -1 means no controller is attached right now.
        return controller == null ? -1 : controller.getCurrentTab();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            getMainActivity().showScreen(PlaceholderFragment.NavigationFragmentScreen.FRAGMENT_REQUESTS_SEARCH);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tabs;
    }

    @Override
    public int getMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public boolean clearStackBeforeOpen() {
        return true;
    }

    /**
     * Stores the request to open on the next resume, creating an arguments bundle first if there
     * is none.
     */
    public void setInfo(long requestId) {
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putLong("RequestId", requestId);
    }

    @Override
    public void onRequestsNotificationLoaded(List<RequestsNotification> requestsNotifications) {
        // Badges are applied only when the host is MainActivity, whose TabLayout holds the tabs,
        // and only for a non-empty list. An empty list leaves existing badges as they are.
        if (getActivity() instanceof MainActivity && !requestsNotifications.isEmpty()) {
            TabLayout tabLayout = ((MainActivity) getActivity()).getTabLayout();
            for (RequestsNotification notification : requestsNotifications) {
                // Solved notifications mark the Closed tab and all others mark New. When several
                // notifications target the same tab, the last one decides.
                setMarker(tabLayout, notification.isSolved() ? RequestsPagerAdapter.Pages.CLOSED : RequestsPagerAdapter.Pages.NEW, notification.getCount());
            }
        }
    }

    public void refresh() {
        // Only the page currently shown in the pager is asked to refresh.
        requestsPagerAdapter.refresh(viewPager.getCurrentItem());
    }

    /**
     * The tab index is the Pages ordinal. A badge is shown only for a positive count on a tab
     * other than the pager's current page, and is removed otherwise. For example, a count of 3 for
     * NEW while NEW is on screen removes the badge.
     */
    private void setMarker(TabLayout tabLayout, RequestsPagerAdapter.Pages tabPage, int count) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabPage.ordinal());
        if (tab != null) {
            if (count > 0 && tabPage.ordinal() != viewPager.getCurrentItem()) {
                ExtensionsKt.showBadge(tab);
            } else {
                tab.removeBadge();
            }
        }
    }

    private void resetMarker(int position) {
        // Positions other than NEW and CLOSED have no badge and are ignored.
        if (position == RequestsPagerAdapter.Pages.NEW.ordinal()) {
            resetMarker(RequestsPagerAdapter.Pages.NEW);
        } else if (position == RequestsPagerAdapter.Pages.CLOSED.ordinal()) {
            resetMarker(RequestsPagerAdapter.Pages.CLOSED);
        }
    }

    private void resetMarker(RequestsPagerAdapter.Pages tabPage) {
        // Requires the host activity to be MainActivity. A count of 0 always removes the badge.
        setMarker(((MainActivity) getActivity()).getTabLayout(), tabPage, 0);
    }

}
