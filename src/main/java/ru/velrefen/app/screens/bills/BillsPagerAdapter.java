/*
 * Builds the list of bills tabs from the feature flags and creates a new fragment for a page when
 * the ViewPager asks for one. The constructor reads the requested tab from the navigation bundle,
 * then fills the tab list. getItem, getCount and getPageTitle all read that same list. The
 * navigation bundle is one-shot: getItem hands it to the requested tab's fragment and then drops
 * it.
 */
package ru.velrefen.app.screens.bills;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.velrefen.App;
import ru.velrefen.R;
import ru.velrefen.app.screens._base.AppFragment;
import ru.velrefen.app.screens.bills.finance_summary.SummaryFragment;
import ru.velrefen.app.screens.qr.button.QrButtonFragment;
import ru.velrefen.domain.models.ConfigurationItem;

/**
 * Pager adapter to create pager of tabs on the BillsTabFragment
 */
public class BillsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Positions in this list are pager positions; the enum value at each position decides the
     * page's fragment and title.
     */
    private List<BillsTabFragment.Tabs> tabs = new ArrayList<>();
    private Bundle navigationBundle;
    /**
     * Tab named by the navigation bundle, or null when no bundle was passed; only the fragment for
     * this tab can receive the bundle.
     */
    private BillsTabFragment.Tabs currentTab;
    private boolean isDebtor;
    private ConfigurationItem baseConfigurationItem;

    public BillsPagerAdapter(FragmentManager fragmentManager, Bundle navigationBundle, boolean addressesActive, boolean openRequisiteActive, boolean isDebtor, ConfigurationItem baseConfigurationItem) {
        super(fragmentManager);
        setNavigationBundle(navigationBundle);
        // Must run after the bundle is stored, because it reads navigationBundle.
        setCurrentTab(getCurrentTabFromNavigationBundle());
        clearTabs();
        setIsDebtor(isDebtor);
        fillTabs(addressesActive, openRequisiteActive);
        setBaseConfigurationItem(baseConfigurationItem);
    }

    private void setNavigationBundle(Bundle navigationBundle){
        this.navigationBundle = navigationBundle;
    }

    private void setCurrentTab(BillsTabFragment.Tabs tabs){
        this.currentTab = tabs;
    }

    private void setIsDebtor(boolean isDebtor){
        this.isDebtor = isDebtor;
    }

    private void setBaseConfigurationItem(ConfigurationItem baseConfigurationItem){
        this.baseConfigurationItem = baseConfigurationItem;
    }

    private BillsTabFragment.Tabs getCurrentTabFromNavigationBundle(){
        BillsTabFragment.Tabs currentTab = null;
        if(navigationBundle != null){
            // A missing key defaults to 0, which is SUMMARY. A negative value falls back to the
            // first tab. A value of 3 or more throws ArrayIndexOutOfBoundsException.
            int currentTabFromArguments = navigationBundle.getInt("MainActivity.TAB_NAVIGATION_EXTRA", 0);
            if(currentTabFromArguments >= 0){
                currentTab = BillsTabFragment.Tabs.values()[currentTabFromArguments]; //get tab from MainActivity navigation extra
            }else{
                currentTab = BillsTabFragment.Tabs.values()[0]; // default tab
            }
        }
        // Null without a bundle, so no displayed tab matches it in getItem.
        return currentTab;
    }

    private List<BillsTabFragment.Tabs> getTabs(){
        // Re-creates the list if the field was nulled, so callers never get null.
        if(tabs == null){
            tabs = new ArrayList<>();
        }
        return tabs;
    }

    private void clearTabs(){
        getTabs().clear();
    }

    private void addTab(BillsTabFragment.Tabs tab){
        getTabs().add(tab);
    }

    private void fillTabs(boolean addressesActive, boolean openRequisiteActive){


        // Example: with addresses off and QR on, the list is [BILLS, QR], so position 0 shows
        // BILLS and position 1 shows QR.
        if(addressesActive) addTab(BillsTabFragment.Tabs.SUMMARY);
        // BILLS is added unconditionally, so the pager always has at least one page.
        addTab(BillsTabFragment.Tabs.BILLS);
        if(openRequisiteActive) addTab(BillsTabFragment.Tabs.QR);
    }

    @Override
    public Fragment getItem(int position){
        // FragmentStatePagerAdapter calls this only when it needs a new fragment for a page;
        // fragments restored from saved state do not pass through here.
        BillsTabFragment.Tabs displayedTab = getTabs().get(position);

        AppFragment fragment = null;
        switch (displayedTab) {
            case SUMMARY:
                fragment = new SummaryFragment();
                break;
            case BILLS:
                fragment = new ActualInvoicesFragment();
                break;
            case QR:
                fragment = new QrButtonFragment();
                break;
        }

        // The navigation bundle goes once to the requested tab. ActualInvoicesFragment always gets
        // debtor and configuration info, and it gets the bundle too only when it is the requested
        // tab and the bundle has not been consumed yet.
        if((currentTab == displayedTab && fragment instanceof BillsTabFragment.ScreenWithNavigationBundle) || fragment instanceof ActualInvoicesFragment){
            boolean isRequestedTab = currentTab == displayedTab;
            ((BillsTabFragment.ScreenWithNavigationBundle)fragment).setInfo(isRequestedTab ? navigationBundle : null, isDebtor, baseConfigurationItem);
            // After this, a later getItem for the same tab, e.g. when its page is recreated,
            // passes a null bundle.
            if(isRequestedTab) setNavigationBundle(null);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return getTabs().size();
    }

    @Override
    public CharSequence getPageTitle(int position){
        BillsTabFragment.Tabs displayedTab = getTabs().get(position);

        // The empty string is returned only for an enum value with no case below.
        String title = "";
        switch (displayedTab) {
            case SUMMARY:
                // Titles are read through the application context, so they do not depend on a
                // fragment being attached.
                title = App.Companion.getContext().getString(R.string.bills_screen_tab_title_summary);
                break;
            case BILLS:
                title = App.Companion.getContext().getString(R.string.bills_screen_tab_title_additional_services);
                break;
            case QR:
                title = App.Companion.getContext().getString(R.string.bills_screen_tab_title_qr);
                break;
        }
        return title;
    }

}
