/*
 * Shows one request's details as a two-tab pager, info and chat, whose tabs are drawn in the
 * hosting activity's TabLayout. The request id and an optional starting tab come from a nested
 * navigation bundle that setInfo stores in the fragment arguments. A TabsController tracks the
 * current tab: on detach it is parked in a StateSaver under TAG, and it is taken back when the
 * view is built again. A page change updates the controller, sends analytics, clears that tab's
 * badge and notifies the page. onRequestInfoLoaded sets badges for unread status, payment or chat
 * news.
 */
package ru.velrefen.app.screens.requests.details;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.TabsView;
import ru.velrefen.app.screens._base.controller.TabsController;
import ru.velrefen.app.screens._base.pager.TabsControllerOperations;
import ru.velrefen.app.screens._base.pager.TabsViewOperations;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.app.screens.main.MainActivity;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.RequestModelOperations;
import ru.velrefen.domain.models.Request;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.analytics.AppEvent;
import ru.velrefen.utils.ExtensionsKt;

@AndroidEntryPoint
public class RequestTabsFragment extends Hilt_RequestTabsFragment implements TabsViewOperations, TabsView,
		RequestModelOperations.RequestInfoListener {
	/**
	 * Tab positions; they must follow the ordinal order of RequestInfoPagerAdapter.Pages, because
	 * badges look tabs up by ordinal.
	 */
	public static final int INFO_TAB_IND = 0;
	public static final int CHAT_TAB_IND = 1;

	public static final String NAVIGATION_BUNDLE_ARG = "RequestTabsFragment.NAVIGATION_BUNDLE_ARG";

	public static final String TAG = RequestTabsFragment.class.getName();

    @Inject
	LoginModelOperations loginModel;

	private TabsControllerOperations<TabsViewOperations> controller;
	private StateSaver<TabsControllerOperations<TabsViewOperations>> stateSaver;

	private ViewPager viewPager;
	private AppCompatTextView textRequestNumberCopyAlert;
	private RequestInfoPagerAdapter requestInfoPagerAdapter;

	public RequestTabsFragment() {
		super();
	}

	/**
	 * Adds to the existing arguments instead of replacing them, so other argument keys survive.
	 * Call it before the view is built, because getRequestId reads this bundle then.
	 */
	public void setInfo(Bundle bundle) {
		Bundle navigationBundle = getArguments() != null ? getArguments() : new Bundle();
		navigationBundle.putBundle(NAVIGATION_BUNDLE_ARG, bundle);
		setArguments(navigationBundle);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_request_tabs;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
									  View view) {
		stateSaver = new StateSaver<>(requireActivity().getSupportFragmentManager());
		// Reuses a controller this instance still holds from an earlier view, or else takes the
		// one parked on detach. A new controller is built only when neither exists.
		boolean isRestore = controller != null || (controller = stateSaver.get(TAG)) != null;
		if (!isRestore) {
			controller = new TabsController<>(loginModel);
		}
		// The view counts as restored when the controller was reused or the system passed saved
		// state.
		controller.onTakeView(this, isRestore || savedInstanceState != null);
		AnalyticsHelper.sendScreenEvent("Заявка");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		viewPager = view.findViewById(R.id.request_pager);
		textRequestNumberCopyAlert = view.findViewById(R.id.text_request_number_alert);
		// The adapter is rebuilt with each view, so its weak page references belong to this view's
		// pager.
		requestInfoPagerAdapter = new RequestInfoPagerAdapter(getChildFragmentManager(), getRequestId(), this::showCopyAlert);
		viewPager.setAdapter(requestInfoPagerAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// The controller is null between onDetach and the next view build.
				if (controller != null) {
					controller.setCurrentTab(position);
				}
				resetMarker(position);
				switch (position) {
					case INFO_TAB_IND:
						AnalyticsHelper.sendScreenEvent("Заявка");
						AnalyticsHelper.trackEvent(new AppEvent.IssuesIssue());
						break;
					case CHAT_TAB_IND:
						AnalyticsHelper.sendScreenEvent("Комментарии по заявке");
						AnalyticsHelper.trackEvent(new AppEvent.IssuesIssueChat());
						break;
				}
				requestInfoPagerAdapter.onPageSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		// A tab asked for by navigation is applied only once. Any value of 0 or more selects that
		// tab, so 1 opens chat. The stored value is then reset to -1, so a later rebuild of the
		// view leaves the user on the tab they chose.
		Bundle navigationBundle = getArguments() != null ? getArguments().getBundle(NAVIGATION_BUNDLE_ARG) : null;
		if (navigationBundle != null) {
			int newTabNavigationExtra = navigationBundle.getInt("MainActivity.TAB_NAVIGATION_EXTRA", -1);
			if (newTabNavigationExtra >= INFO_TAB_IND) {
				setCurrentTab(newTabNavigationExtra);
				navigationBundle.putInt("MainActivity.TAB_NAVIGATION_EXTRA", -1);
			}
		}
	}

	/**
	 * Shows the copy confirmation for 1000 ms. The Handler uses the looper of the thread that
	 * calls this.
	 */
	private void showCopyAlert() {
		textRequestNumberCopyAlert.setVisibility(View.VISIBLE);
		new Handler().postDelayed(() -> textRequestNumberCopyAlert.setVisibility(View.GONE), 1000);
	}

	@Override
	public void setupTabs(TabLayout mTabs) {
		mTabs.setupWithViewPager(viewPager);
	}

	@Override
	public boolean clearStackBeforeOpen() {
		return false;
	}

	@Override
	public boolean canOnBackPressed() {
		// Drops the parked controller when going back, so the next visit starts with a new
		// controller.
		stateSaver.remove(TAG);
		return false;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (controller != null) {
			controller.onLossView();
			stateSaver.put(TAG, controller);
			controller = null;
		}
	}

	@Override
	public void setCurrentTab(int tab) {
		resetMarker(tab);
		if (viewPager != null) {
			viewPager.setCurrentItem(tab);
		}
	}

	@Override
	public int getCurrentTab() {
		// Returns -1 while no controller is held, for example after detach.
		return controller == null ? -1 : controller.getCurrentTab();
	}

	@Override
	public String getTitle() {
		// Locale.US keeps the number in ASCII digits; id 42 gives the request string followed by "
		// #42".
		return String.format(Locale.US, "%s #%d", getString(R.string.request), getRequestId());
	}

	@Override
	public void onRequestInfoLoaded(Request info) {
		// Ignores null info and any host other than MainActivity, because the tabs live in that
		// activity's TabLayout.
		if (!(getActivity() instanceof MainActivity) || info == null) {
			return;
		}
		TabLayout tabLayout = ((MainActivity) getActivity()).getTabLayout();
		// The info tab is marked for status or payment news, the chat tab for chat news.
		setMarker(tabLayout, RequestInfoPagerAdapter.Pages.INFO, info.hasStatusNotification() || info.hasPaymentNotification());
		setMarker(tabLayout, RequestInfoPagerAdapter.Pages.CHAT, info.hasChatNotification());
	}

	private long getRequestId() {
		Bundle bundle = getArguments() != null ? getArguments().getBundle(NAVIGATION_BUNDLE_ARG) : null;
		// Returns -1 when the navigation bundle or the id key is missing.
		return bundle != null ? bundle.getLong("MainActivity.ENTITY_ID_TO_OPEN_EXTRA", -1) : -1;
	}

	/**
	 * A position other than the two known tabs changes no badge.
	 */
	private void resetMarker(int position) {
		if (position == INFO_TAB_IND) {
			resetMarker(RequestInfoPagerAdapter.Pages.INFO);
		} else if (CHAT_TAB_IND == position) {
			resetMarker(RequestInfoPagerAdapter.Pages.CHAT);
		}
	}

	private void resetMarker(RequestInfoPagerAdapter.Pages tab) {
		setMarker(((MainActivity) requireActivity()).getTabLayout(), tab, false);
	}

	private void setMarker(TabLayout tabLayout, RequestInfoPagerAdapter.Pages tab, boolean isNeedMark) {
		TabLayout.Tab layoutTab = tabLayout.getTabAt(tab.ordinal());
		if (layoutTab != null) {
			// A badge is shown only on a tab that is not on screen; the current tab and any
			// unmarked tab lose their badge.
			if (isNeedMark && tab.ordinal() != viewPager.getCurrentItem()) {
				ExtensionsKt.showBadge(layoutTab);
			} else {
				layoutTab.removeBadge();
			}
		}
	}
}
