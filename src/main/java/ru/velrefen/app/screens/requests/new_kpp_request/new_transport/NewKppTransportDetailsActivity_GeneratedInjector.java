/*
 * Declares the entry point through which Hilt injects the activity's fields, tied to it by
 * OriginatingElement.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_transport;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NewKppTransportDetailsActivity.class
)
public interface NewKppTransportDetailsActivity_GeneratedInjector {
  void injectNewKppTransportDetailsActivity(NewKppTransportDetailsActivity newKppTransportDetailsActivity);
}
