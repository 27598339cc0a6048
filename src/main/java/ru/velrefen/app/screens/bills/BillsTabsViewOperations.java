/*
 * Adds to the tabs view contract the single call that gives the view the tab flags, the debtor
 * flag and the base configuration item.
 */
package ru.velrefen.app.screens.bills;

import ru.velrefen.app.screens._base.pager.TabsViewOperations;
import ru.velrefen.domain.models.ConfigurationItem;

public interface BillsTabsViewOperations extends TabsViewOperations {
    void showTabs(boolean addressesActive, boolean openRequisiteActive, boolean isDebtor, ConfigurationItem baseConfigurationItem);
}
