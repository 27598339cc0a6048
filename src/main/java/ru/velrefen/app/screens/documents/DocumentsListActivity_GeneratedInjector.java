/*
 * Declares, for the activity-scoped component, the method that injects DocumentsListActivity's
 * @Inject fields, which connects the activity to the Hilt dependency graph.
 */
package ru.velrefen.app.screens.documents;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DocumentsListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DocumentsListActivity_GeneratedInjector {
  void injectDocumentsListActivity(
      DocumentsListActivity documentsListActivity);
}
