/*
 * Declares the entry point through which the activity-scoped component injects fields into an
 * AddAddressRequestFormActivity; its single method takes the activity to fill.
 */
package ru.velrefen.app.screens.login.add_address_request_form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddAddressRequestFormActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddAddressRequestFormActivity_GeneratedInjector {
  void injectAddAddressRequestFormActivity(AddAddressRequestFormActivity addAddressRequestFormActivity);
}
