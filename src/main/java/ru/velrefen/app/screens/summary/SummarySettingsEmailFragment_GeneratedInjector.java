/*
 * Declares the one method through which a SummarySettingsEmailFragment receives its injected
 * members.
 */
package ru.velrefen.app.screens.summary;

public interface SummarySettingsEmailFragment_GeneratedInjector {
  void injectSummarySettingsEmailFragment(SummarySettingsEmailFragment summarySettingsEmailFragment);
}
