/*
 * Base for screens opened by navigation, each created from a NavigationFragmentScreen entry.
 * newInstance instantiates the entry's fragment class by reflection. It stores the entry and its
 * name in the fragment's arguments, which getScreen and getName read back later. Each enum entry
 * pairs a fragment class with the navigation section it belongs to.
 */
package ru.velrefen.app.screens._base;

import android.os.Bundle;

import ru.velrefen.app.screens.adverts.search.AdvertsSearchFragment;
import ru.velrefen.app.screens.bills.ActualInvoicesFragment;
import ru.velrefen.app.screens.bills.receipts.ReceiptTabFragment;
import ru.velrefen.app.screens.invoice.request.RequestInvoicesFragment;
import ru.velrefen.app.screens.meters.changename.MeterChangeNameFragment;
import ru.velrefen.app.screens.meters.history.MeterHistoryFragment;
import ru.velrefen.app.screens.meters.input.MeterInputFragment;
import ru.velrefen.app.screens.profile.VerifyProfileFragment;
import ru.velrefen.app.screens.requests.details.RequestTabsFragment;
import ru.velrefen.app.screens.requests.details.review.SetRequestReviewFragment;
import ru.velrefen.app.screens.requests.search.RequestsSearchFragment;
import ru.velrefen.app.widgets.NavigationSections;

public abstract class PlaceholderFragment extends AppFragment {

    /**
     * ARG_SCREEN holds the enum entry itself, and ARG_SCREEN_NAME holds its constant name, e.g.
     * "FRAGMENT_RECEIPT_TAB".
     */
    public static final String ARG_SCREEN      = "PlaceholderFragment.ARG_SCREEN";
    public static final String ARG_SCREEN_NAME = "PlaceholderFragment.ARG_SCREEN_NAME";

    public static PlaceholderFragment newInstance(NavigationFragmentScreen screen) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_SCREEN, screen);
        bundle.putString(ARG_SCREEN_NAME, screen.name());
        // Null when the class cannot be created or cast; callers must then handle a null fragment,
        // which gets no arguments.
        PlaceholderFragment fragment = createFragment(screen);

        if (fragment != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    public NavigationFragmentScreen getScreen() {
        // The arguments are set only by newInstance, so the cast returns the enum entry stored
        // there.
        return (NavigationFragmentScreen) getArguments().getSerializable(ARG_SCREEN);
    }

    public String getName() {
        // A fragment created without arguments gets an empty string.
        if (getArguments() != null) {
            return getArguments().getString(ARG_SCREEN_NAME);
        }
        return "";
    }

    private static PlaceholderFragment createFragment(NavigationFragmentScreen screen) {
        try {
            // Class.newInstance needs an accessible no-argument constructor, and the cast needs
            // the class to extend PlaceholderFragment; any failure is printed and becomes null.
            return (PlaceholderFragment) screen.getFragmentClass().newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public enum NavigationFragmentScreen {
        // Requests
        FRAGMENT_REQUEST_INFO(RequestTabsFragment.class, NavigationSections.REQUESTS),
        FRAGMENT_REQUEST_PAYMENTS(RequestInvoicesFragment.class,NavigationSections.REQUESTS),
        FRAGMENT_REQUESTS_SEARCH(RequestsSearchFragment.class, NavigationSections.REQUESTS),
        FRAGMENT_SET_REQUEST_REVIEW(SetRequestReviewFragment.class,NavigationSections.REQUESTS),

        // My counters
        FRAGMENT_METER_HISTORY(MeterHistoryFragment.class,NavigationSections.COUNTERS),
        FRAGMENT_METER_CHANGE_NAME(MeterChangeNameFragment.class,NavigationSections.COUNTERS),
        FRAGMENT_METER_INPUT_NEW_VALUE(MeterInputFragment.class, NavigationSections.COUNTERS),
        FRAGMENT_VERIFY_USER(VerifyProfileFragment.class, NavigationSections.COUNTERS),

        // My invoices
       FRAGMENT_MY_INVOICES(MyInvoicesFragment.class, NavigationSections.COUNTERS),
        FRAGMENT_ACTUAL_INVOICES(ActualInvoicesFragment.class, NavigationSections.COUNTERS),

        // BILLS
        FRAGMENT_RECEIPT_TAB(ReceiptTabFragment.class, NavigationSections.BILLS),

        // Adverts
        FRAGMENT_ADVERTS_SEARCH(AdvertsSearchFragment.class, NavigationSections.ADVERTS);


        /**
         * Typed Class<?>, so a class that is not a PlaceholderFragment compiles here and fails
         * only when createFragment casts it.
         */
        final Class<?> mFragmentClass;
        final NavigationSections parentSection;

        NavigationFragmentScreen(Class<?> mFragmentClass, NavigationSections parentSection) {
            this.mFragmentClass = mFragmentClass;
            this.parentSection = parentSection;
        }

        public Class<?> getFragmentClass() {
            return mFragmentClass;
        }

        public NavigationSections getParentSection() {
            return parentSection;
        }
    }
}
