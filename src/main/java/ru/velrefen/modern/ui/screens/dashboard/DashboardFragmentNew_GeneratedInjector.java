/*
 * A component implementing this interface fills the dependencies of the DashboardFragmentNew
 * passed to injectDashboardFragmentNew.
 */
package ru.velrefen.modern.ui.screens.dashboard;

// Injector for DashboardFragmentNew
public interface DashboardFragmentNew_GeneratedInjector {
    void injectDashboardFragmentNew(DashboardFragmentNew dashboardFragmentNew);
}
