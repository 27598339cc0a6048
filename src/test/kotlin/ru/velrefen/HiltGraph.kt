/*
 * Builds a view model through the app's real Hilt components without a running screen. It walks
 * the chain of retained component, activity component and view model component by hand, then reads
 * the view model map.
 */
package ru.velrefen

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import org.robolectric.Robolectric

/**
 * A view model as the app's Hilt graph (DaggerHiltApp_HiltComponents, built by HiltApp) makes it for an activity's
 * hiltViewModel(), with [state] as its SavedStateHandle (the screen's arguments).
 */
fun <T : ViewModel> graphViewModel(type: Class<T>, state: SavedStateHandle = SavedStateHandle()): T {
    // Reflection with setAccessible reaches the holder's declared constructor, and null is passed
    // as its CreationExtras.
    val holder = SavedStateHandleHolder::class.java.getDeclaredConstructor(CreationExtras::class.java)
        .apply { isAccessible = true }.newInstance(null)
    val app = ApplicationProvider.getApplicationContext<HiltApp>()
    val retained = (app.generatedComponent() as HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint)
        .retainedComponentBuilder().savedStateHandleHolder(holder).build()
    // Robolectric only constructs the activity and does not set it up, so none of its lifecycle
    // callbacks run.
    val activity = (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint).activityComponentBuilder()
        .activity(Robolectric.buildActivity(ComponentActivity::class.java).get()).build()
    // Each call gets its own lifecycle, and state becomes the view model's SavedStateHandle.
    val viewModels = (activity as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint).viewModelComponentBuilder
        .savedStateHandle(state).viewModelLifecycle(RetainedLifecycleImpl()).build()
    // The map is keyed by the class's full name, as the @StringKey bindings are. A type that is
    // not registered fails on !! with a NullPointerException.
    return type.cast((viewModels as HiltViewModelFactory.ViewModelFactoriesEntryPoint).hiltViewModelMap[type.name]!!.get())
}
