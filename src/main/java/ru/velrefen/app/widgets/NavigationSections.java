/*
 * Defines the bottom navigation sections, tying each one to a fragment class, an icon, a label and
 * a display slot. The slot index is read from integer resources when the enum is first loaded.
 * getValuesInOrder uses that index to order the sections, and createFragment builds each section's
 * screen reflectively.
 */
package ru.velrefen.app.widgets;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.PlaceholderFragment;
import ru.velrefen.app.screens.adverts.list.AdvertsListFragment;
import ru.velrefen.app.screens.bills.BillsTabFragment;
import ru.velrefen.app.screens.house_info.HouseInfoFragment;
import ru.velrefen.app.screens.meters.list.MeterListFragment;
import ru.velrefen.app.screens.requests.list.RequestsFragment;
import ru.velrefen.modern.ui.screens.dashboard.DashboardFragmentNew;
import ru.velrefen.modern.ui.screens.services.ServicesFragmentNew;

public enum NavigationSections {
    DASHBOARD(DashboardFragmentNew.class, R.drawable.ic_menu_home, R.string.nav_bar_dashboard, R.integer.DASHBOARD_POSITION),

    SERVICES(ServicesFragmentNew.class, R.drawable.ic_menu_services, R.string.nav_bar_services, R.integer.SERVICES_POSITION),

    REQUESTS(RequestsFragment.class, R.drawable.ic_requests, R.string.nav_bar_requests, R.integer.REQUESTS_POSITION),

    BILLS(BillsTabFragment.class, R.drawable.ic_payments, R.string.nav_bar_bills, R.integer.BILLS_POSITION),

    COUNTERS(MeterListFragment.class, R.drawable.ic_menu_counter, R.string.nav_bar_meters, R.integer.COUNTERS_POSITION),

    ADVERTS(AdvertsListFragment.class, R.drawable.ic_menu_news, R.string.nav_bar_news, R.integer.ADVERTS_POSITION),

    HOUSE_INFO(HouseInfoFragment.class, R.drawable.ic_menu_house_info, R.string.nav_bar_house_info, R.integer.HOUSE_POSITION);

    final Class<?> mFragmentClass;
    final int iconResId;
    final int labelResId;
    final int position;

    NavigationSections(Class<?> clazz, int iconResId, int labelResId, int position) {
        this.mFragmentClass = clazz;
        this.iconResId = iconResId;
        this.labelResId = labelResId;
        // The resource id is resolved to its integer during enum class initialisation, so App's
        // context must already exist the first time any section is used.
        this.position = App.Companion.getContext().getResources().getInteger(position);
    }

    PlaceholderFragment createFragment() {
        try {
            // newInstance needs an accessible no-argument constructor. A construction failure, or
            // a class that is not a PlaceholderFragment, lands in the catch and yields null, so
            // callers must handle null.
            return (PlaceholderFragment) mFragmentClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static NavigationSections[] getValuesInOrder() {
        NavigationSections[] array = new NavigationSections[values().length];
        for (NavigationSections section : NavigationSections.values()) {
            // Each position is used directly as an index, so the resource values must be 0 to 6,
            // one per section. A value outside that range throws, and two equal values leave one
            // entry null.
            array[section.getPosition()] = section;
        }
        return array;
    }

    public int getPosition(){
        return position;
    }
}
