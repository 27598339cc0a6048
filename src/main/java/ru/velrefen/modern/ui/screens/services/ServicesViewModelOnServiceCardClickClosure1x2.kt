/*
 * Runs in a coroutine scope when a service card is clicked and dispatches Orbit intents on the
 * view model. It first puts back a cached copy of the screen state, then picks exactly one
 * follow-up from the selected service's flags. Category, KPP and described or fast-ticket services
 * each go to their own transformer. The remaining services post NavigateToNewRequest directly. A
 * null result stops right after the restore.
 */
package ru.velrefen.modern.ui.screens.services

import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import ru.velrefen.domain.models_old.Service

internal class ServicesViewModelOnServiceCardClickClosure1x2(
    private val viewModel: ServicesViewModel,
    private val result: Service?,
    private val cachedServicesState: ServicesState,
) : suspend (CoroutineScope) -> Unit {

    // Restores the cached state first, then routes by the kind of the selected service.
    override suspend fun invoke(scope: CoroutineScope) {
        // This runs before the null check, so the screen returns to cachedServicesState even when
        // no service was found.
        viewModel.intent(
            transformer = ServicesViewModelOnServiceCardClickClosure1x2x1(cachedServicesState),
        )

        val service = result ?: return

        // Branches are checked top to bottom, so a service that is both a category and a KPP only
        // takes the category path.
        when {
            service.isCategory -> viewModel.intent(
                transformer = ServicesViewModelOnServiceCardClickClosure1x2x2(service, viewModel),
            )

            // For a KPP service, having either description picks transformer 3; having neither
            // picks transformer 4.
            service.isKpp -> when {
                service.hasImportantDescription() || service.hasDescription() -> {
                    viewModel.intent(
                        transformer = ServicesViewModelOnServiceCardClickClosure1x2x3(service, viewModel),
                    )
                }

                else -> {
                    viewModel.intent(
                        transformer = ServicesViewModelOnServiceCardClickClosure1x2x4(service, viewModel),
                    )
                }
            }

            // This is reached only by services that are neither a category nor a KPP.
            service.hasImportantDescription() ||
                service.hasDescription() ||
                service.isFastTicketCreation -> {
                viewModel.intent(
                    transformer = ServicesViewModelOnServiceCardClickClosure1x2x5(service, viewModel),
                )
            }

            else -> {
                // Source and configuration item are read from the view model when the side effect
                // is posted, not when the click happened.
                viewModel.intent {
                    postSideEffect(
                        ServicesSideEffect.NavigateToNewRequest(
                            serviceId = service.id,
                            null,
                            source = viewModel.cachedSource,
                            configurationItemId = viewModel.selectedConfigurationItem?.id,
                        ),
                    )
                }
            }
        }
    }
}
