/*
 * Hilt entry point installed in the fragment component. The fragment's Hilt base class calls
 * injectDocumentsSearchFragment to fill its @Inject fields.
 */
package ru.velrefen.app.screens.documents.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DocumentsSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DocumentsSearchFragment_GeneratedInjector {
  void injectDocumentsSearchFragment(DocumentsSearchFragment documentsSearchFragment);
}
