/*
 * Hosts the bills ViewPager and its tabs and connects them to the controller that decides which
 * pages exist. On view creation it reuses the controller kept in the StateSaver or builds one from
 * the injected models, then attaches itself. The controller later calls showTabs, which builds the
 * adapter and applies the requested tab. onDetach puts the controller back into the StateSaver for
 * the next attach. A navigation bundle set through setInfo waits in the arguments until showTabs
 * uses and clears it.
 */
package ru.velrefen.app.screens.bills;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import ru.velrefen.R;
import ru.velrefen.app.screens._base.AppFragment;
import ru.velrefen.app.screens._base.TabsView;
import ru.velrefen.app.screens._base.pager.TabsControllerOperations;
import ru.velrefen.app.screens._base.ui.StateSaver;
import ru.velrefen.domain.interactor.ConfigurationItemInfoModelOperations;
import ru.velrefen.domain.interactor.LoginModelOperations;
import ru.velrefen.domain.interactor.UserModelOperations;
import ru.velrefen.domain.models.ConfigurationItem;
import ru.velrefen.helpers.AnalyticsHelper;
import ru.velrefen.helpers.analytics.AppEvent;

/**
 * Fragment to display pager with bill tabs (SummaryFragment, ActualInvoicesFragment and QrButtonFragment)
 */
@AndroidEntryPoint
public class BillsTabFragment extends Hilt_BillsTabFragment
        implements BillsTabsViewOperations, TabsView {


    /**
     * Key under which the controller is kept in the StateSaver between detach and the next view
     * creation.
     */
    public static final String TAG = BillsTabFragment.class.getName();

    /**
     * bundle to set navigation arguments (current tab)
     */
    public static final String NAVIGATION_BUNDLE_ARG = "BillsTabFragment.NAVIGATION_BUNDLE_ARG";

    @Inject
    UserModelOperations userModel;
    @Inject
    ConfigurationItemInfoModelOperations configurationItemInfoModel;
    @Inject
    LoginModelOperations loginModel;



    private ViewPager viewPager;
    private BillsPagerAdapter mBillsPagerAdapter;

    private StateSaver<TabsControllerOperations<BillsTabsViewOperations>> stateSaver;
    private TabsControllerOperations<BillsTabsViewOperations> controller;

    /**
     * Stores the bundle in the fragment arguments until showTabs reads it; other argument keys are
     * kept. androidx throws IllegalStateException from setArguments once the fragment's state is
     * saved.
     */
    public void setInfo(Bundle navigationBundle) {
        Bundle bundle = getArguments();
        if (bundle == null) bundle = new Bundle();

        bundle.putBundle(NAVIGATION_BUNDLE_ARG, navigationBundle);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Sends the addresses events once on creation, whichever tab is shown first; later page
        // changes are reported by the controller through onPageSelected.
        AnalyticsHelper.trackEvent(new AppEvent.PaymentsAddresses());
        AnalyticsHelper.sendEvent("Меню 'Финансы'-'Адреса'", "fin_addresses: Переход на страницу Адреса");
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tabs;
    }

    @Override
    public void onCreateViewCustom(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, View rootView) {
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The controller is null between onDetach and the next view creation, so page
                // changes in that window are not reported.
                if(controller != null) controller.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        stateSaver = new StateSaver<>(getActivity().getSupportFragmentManager());
        boolean wasRestored = true;
        // A controller still held is used as is. Otherwise the saved one is taken, and a new one
        // is built only when none was saved.
        if (controller == null) {
            controller = stateSaver.get(TAG);
            if (controller == null) {
                controller = new BillTabsController<>(userModel, configurationItemInfoModel, loginModel);
                wasRestored = false;
            }
        }

        // viewCreated is false only when a new controller is built on a fresh start without saved
        // state.
        controller.onTakeView(this, wasRestored || savedInstanceState != null);
    }

    @Override
    public void showTabs(boolean addressesActive, boolean openRequisiteActive, boolean isDebtor, ConfigurationItem baseConfigurationItem) {
        // Null when setInfo was never called or the bundle was already used.
        Bundle navigationBundle = null;
        if(getArguments() != null)
            navigationBundle = getArguments().getBundle(NAVIGATION_BUNDLE_ARG);

        // A new adapter is built on each call, so every showTabs replaces the whole page set.
        mBillsPagerAdapter = new BillsPagerAdapter(getChildFragmentManager(), navigationBundle, addressesActive, openRequisiteActive, isDebtor, baseConfigurationItem);
        viewPager.setAdapter(mBillsPagerAdapter);

        if(navigationBundle != null){
            // The stored value is applied as a pager position; a missing key selects position 0.
            setCurrentTab(navigationBundle.getInt("MainActivity.TAB_NAVIGATION_EXTRA", 0));
            // Because the key is cleared, a later showTabs keeps the pager's default page instead
            // of jumping to the requested tab again.
            getArguments().putBundle(NAVIGATION_BUNDLE_ARG, null); //Clearing
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(controller != null){
            // The view is released before the controller is saved. The field is then nulled so
            // onCreateViewCustom takes the controller back from the StateSaver.
            controller.onLossView();
            stateSaver.put(TAG, controller);
            controller = null;
        }
    }

    public void setCurrentTab(int page) {
        this.viewPager.setCurrentItem(page);
    }

    public int getCurrentTab() {
        // -1 means no controller is held, i.e. between detach and the next view creation.
        if(this.controller == null)return -1;
        return this.controller.getCurrentTab();
    }


    @Override
    public String getTitle() {
        return getString(R.string.bills_title);
    }


    /**
     * enumerator indicates all tabs displayed on this fragment
     */
    public enum Tabs { SUMMARY, BILLS, QR }

    @Override
    public boolean clearStackBeforeOpen() {
        return true;
    }

    @Override
    public boolean showBackButton() {
        return false;
    }

    @Override
    public void setupTabs(@NonNull TabLayout tabLayout){
        // Once linked, the tab layout takes its titles from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean canOnBackPressed() {

        // Becomes true as soon as any child AppFragment can handle back. Other child types are
        // skipped. With no children the result stays false.
        boolean canOnBackPressed = false;
        //Общий случай, когда у нас вкладки - и они должны делегировать
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if(!(f instanceof AppFragment))continue;
            canOnBackPressed = ((AppFragment)f).canOnBackPressed();
            if (canOnBackPressed) break;
        }
        return canOnBackPressed;

    }

    /**
     * Implemented by tab fragments that take the one-shot navigation bundle plus the debtor flag
     * and configuration item from the pager adapter.
     */
    public interface ScreenWithNavigationBundle{
        void setInfo(Bundle navigationBundle, boolean isDebtor, ConfigurationItem configurationItem);
    }
}
