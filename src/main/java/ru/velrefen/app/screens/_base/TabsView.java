package ru.velrefen.app.screens._base;

import com.google.android.material.tabs.TabLayout;

/**
 * A screen with tabs: the host hands it the tab bar to fill.
 */
public interface TabsView {
    /**
     * The screen adds its own tabs to the tab bar it is given.
     */
    void setupTabs(TabLayout tabLayout);
}
