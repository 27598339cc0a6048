/*
 * Entry point installed in the activity component through which Hilt injects the vehicle
 * activity's fields.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_transport;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewKppTransportActivity_GeneratedInjector {
  void injectNewKppTransportActivity(NewKppTransportActivity newKppTransportActivity);
}
