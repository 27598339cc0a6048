/*
 * Supplies the two pages of the requests list pager, current and archived, in the position order
 * of the Pages enum. Building a page also sends an analytics filter event, and a weak reference to
 * each built page lets refresh reach the live list without keeping it alive.
 */
package ru.velrefen.app.screens.requests.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens.requests.list.ActualRequestsListFragment;
import ru.velrefen.app.screens.requests.list.ArchivedRequestsListFragment;
import ru.velrefen.app.screens.requests.list.RequestsListViewOperations;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.analytics.AppEvent;

public class RequestsPagerAdapter extends FragmentPagerAdapter {

	private WeakReference<ActualRequestsListFragment> actualRequestsListFragment;

	private WeakReference<ArchivedRequestsListFragment> archivedRequestsListFragment;

	public RequestsPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	/**
	 * FragmentPagerAdapter calls this only when it must create a page, so the filter event fires
	 * once per page creation, not on every swipe. NEW sends false and CLOSED sends true. A
	 * position outside 0 and 1 throws from the array lookup.
	 */
	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		Pages pages = Pages.values()[position];
		switch (pages) {
			case NEW:
				AnalyticsHelper.trackEvent(new AppEvent.IssuesFilter(false));
				ActualRequestsListFragment actualFragment = new ActualRequestsListFragment();
				actualRequestsListFragment = new WeakReference<>(actualFragment);
				fragment = actualFragment;
				break;
			case CLOSED:
				AnalyticsHelper.trackEvent(new AppEvent.IssuesFilter(true));
				ArchivedRequestsListFragment archivedFragment = new ArchivedRequestsListFragment();
				archivedRequestsListFragment = new WeakReference<>(archivedFragment);
				fragment = archivedFragment;
				break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return Pages.values().length;
	}

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        Pages pages = Pages.values()[position];
        switch (pages) {
            case NEW:
				title = App.Companion.getContext().getString(R.string.actual_requests);
                break;
            case CLOSED:
				title = App.Companion.getContext().getString(R.string.archived_requests);
                break;
        }
        return title;
    }

    public enum Pages {
		NEW,
		CLOSED,
    }

	/**
	 * Refreshes the list at this position only while its fragment is still reachable and
	 * implements RequestsListViewOperations; otherwise the call does nothing.
	 */
	public void refresh(int position) {
		Fragment fragment = null;
		Pages pages = Pages.values()[position];
		switch (pages) {
			case NEW:
				fragment = actualRequestsListFragment != null ? actualRequestsListFragment.get() : null;
				break;
			case CLOSED:
				fragment = archivedRequestsListFragment != null ? archivedRequestsListFragment.get() : null;
				break;
		}
		if (fragment instanceof RequestsListViewOperations) {
			((RequestsListViewOperations) fragment).refresh();
		}
	}
}
