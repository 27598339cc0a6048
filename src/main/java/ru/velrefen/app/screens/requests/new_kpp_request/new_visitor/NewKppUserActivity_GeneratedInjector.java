/*
 * Entry point through which Hilt injects the fields of NewKppUserActivity.
 */
package ru.velrefen.app.screens.requests.new_kpp_request.new_visitor;

public interface NewKppUserActivity_GeneratedInjector {
  void injectNewKppUserActivity(NewKppUserActivity newKppUserActivity);
}
