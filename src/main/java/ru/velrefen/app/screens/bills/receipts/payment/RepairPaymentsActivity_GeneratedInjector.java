/*
 * Hilt entry point, installed in the activity component, through which a RepairPaymentsActivity
 * instance receives its injected fields.
 */
package ru.velrefen.app.screens.bills.receipts.payment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RepairPaymentsActivity_GeneratedInjector {
  void injectRepairPaymentsActivity(RepairPaymentsActivity repairPaymentsActivity);
}
