/*
 * Hilt entry point in the activity component; its single method puts the three @Inject fields into
 * AuthUserVerificationActivity.
 */
package ru.velrefen.app.screens.verification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthUserVerificationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AuthUserVerificationActivity_GeneratedInjector {
  /**
   * Sets the activity's injected fields.
   */
  void injectAuthUserVerificationActivity(AuthUserVerificationActivity authUserVerificationActivity);
}
