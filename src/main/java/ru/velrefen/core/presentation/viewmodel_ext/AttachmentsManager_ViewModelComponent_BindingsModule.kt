/*
 * Hilt module that supplies AttachmentsManagerImpl wherever a ViewModel asks for
 * AttachmentsManager. The implementation has no scope annotation, so each injection gets its own
 * instance.
 */
package ru.velrefen.core.presentation.viewmodel_ext

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface AttachmentsManager_ViewModelComponent_BindingsModule {
    @Binds
    fun bindAttachmentsManagerImpl(implementation: AttachmentsManagerImpl): AttachmentsManager
}
