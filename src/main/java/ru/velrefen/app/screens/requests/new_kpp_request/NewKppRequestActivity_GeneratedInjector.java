/*
 * Hilt entry point in the activity component through which a NewKppRequestActivity instance gets
 * its @Inject fields set.
 */
package ru.velrefen.app.screens.requests.new_kpp_request;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewKppRequestActivity_GeneratedInjector {
  void injectNewKppRequestActivity(NewKppRequestActivity newKppRequestActivity);
}
