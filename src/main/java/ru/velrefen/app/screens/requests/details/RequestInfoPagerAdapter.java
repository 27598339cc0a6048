/*
 * Supplies the two pages of one request's detail pager, an info page and a chat page, in the
 * position order of the Pages enum. Both pages are built for the same request id. Weak references
 * to the fragments it creates let onPageSelected pass a selection on to the page still alive
 * without keeping that page from being freed.
 */
package ru.velrefen.app.screens.requests.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.lang.ref.WeakReference;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens.requests.details.chat.RequestChatFragment;
import ru.velrefen.app.screens.requests.details.info.RequestInfoFragment;

public class RequestInfoPagerAdapter extends FragmentPagerAdapter {
	/**
	 * Request id given to both pages and appended to the info tab title.
	 */
	private final long requestId;

	private WeakReference<RequestInfoFragment> mRequestInfoFragment;
	private WeakReference<RequestChatFragment> mRequestChatFragment;

	/**
	 * Given only to the info page; the chat page gets no copy listener.
	 */
	private RequestNumberCopyClickListener mRequestNumberCopyClickListener;

	public RequestInfoPagerAdapter(FragmentManager fragmentManager, long newRequestId,
								   RequestNumberCopyClickListener requestNumberCopyClickListener) {
		super(fragmentManager);
		requestId = newRequestId;
		mRequestNumberCopyClickListener = requestNumberCopyClickListener;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		Pages pages = Pages.values()[position];
		switch (pages) {
			case INFO:
				RequestInfoFragment infoFragment = new RequestInfoFragment();
				mRequestInfoFragment = new WeakReference<>(infoFragment);
				infoFragment.setInfo(requestId);
				infoFragment.setRequestNumberCopyClickListener(mRequestNumberCopyClickListener);
				fragment = infoFragment;
				break;
			case CHAT:
				RequestChatFragment chatFragment = new RequestChatFragment();
				mRequestChatFragment = new WeakReference<>(chatFragment);
				chatFragment.setInfo(requestId);
				fragment = chatFragment;
				break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return RequestsPagerAdapter.Pages.values().length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Position 0 is the info tab, whose title is the tab string followed by the id with no
		// separator; id 42 gives the string then 42.
		if (position == 0) {
			return String.format("%s%d", App.Companion.getContext().getString(R.string.request_info_tab), requestId);
		}
		return App.Companion.getContext().getString(R.string.chat_tab);
	}

	public enum Pages {
		INFO,
		CHAT,
	}

	/**
	 * Finds the fragment made for this position. Nothing happens if it has been collected, was
	 * never made through getItem in this adapter, or does not implement OnPageSelectedListener.
	 */
	public void onPageSelected(int position) {
		Fragment fragment = null;
		Pages pages = Pages.values()[position];
		switch (pages) {
			case INFO:
				fragment = mRequestInfoFragment != null ? mRequestInfoFragment.get() : null;
				break;
			case CHAT:
				fragment = mRequestChatFragment != null ? mRequestChatFragment.get() : null;
				break;
		}
		if (fragment instanceof OnPageSelectedListener) {
			((OnPageSelectedListener) fragment).onPageSelected();
		}
	}

}
