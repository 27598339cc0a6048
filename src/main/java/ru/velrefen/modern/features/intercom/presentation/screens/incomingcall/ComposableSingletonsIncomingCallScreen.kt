/*
 * Keeps two ready-built composable lambdas that draw IncomingCallScreen with fixed states, and
 * each is made once when the object loads. They differ only in the control button type and the
 * address text. Each result of composableLambdaInstance is cast to Function2<Composer, Int, Unit>,
 * so a caller can invoke it directly with a Composer and an Int.
 */
package ru.velrefen.modern.features.intercom.presentation.screens.incomingcall

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import ru.velrefen.modern.features.intercom.presentation.screens.components.intercomfragment.IntercomCameraFragmentState
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons.ControlButtonsState
import ru.velrefen.modern.features.intercom.presentation.screens.incomingcall.components.controlbuttons.ControlButtonsType

// Preview contents of IncomingCallScreen with fixed sample data and a no-op event handler
object `ComposableSingletons$IncomingCallScreenKt` {
    /**
     * Sample with the accepted-call buttons and a short address, and the camera fragment in its
     * Error state. The fixed key marks this lambda's group in composition, and tracked = false
     * stops the runtime from tracking changes to the lambda.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -2125957722,
        tracked = false,
        block = @Composable {
            // The second argument is passed as null and the third as an empty lambda, both by
            // position.
            IncomingCallScreen(
                state = IncomingCallScreenState(
                    controlButtonsState = ControlButtonsState(
                        true,
                        controlButtonsType = ControlButtonsType.ACCEPTED_CALL
                    ),
                    address = "ЖК Образцовый, кв.1",
                    cameraFragmentState = IntercomCameraFragmentState.Error
                ),
                null,
                {}
            )
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Same as lambda_1, but it uses the INCOMING_CALL buttons and a longer address.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -111676025,
        tracked = false,
        block = @Composable {
            // ControlButtonsState takes true by position before the named controlButtonsType,
            // which Kotlin allows when the positional argument comes first.
            IncomingCallScreen(
                state = IncomingCallScreenState(
                    controlButtonsState = ControlButtonsState(
                        true,
                        controlButtonsType = ControlButtonsType.INCOMING_CALL
                    ),
                    address = "ЖК Образцовый, Город, ул. Примерная, кв.1",
                    cameraFragmentState = IntercomCameraFragmentState.Error
                ),
                null,
                {}
            )
        },
    ) as Function2<Composer, Int, Unit>
}
