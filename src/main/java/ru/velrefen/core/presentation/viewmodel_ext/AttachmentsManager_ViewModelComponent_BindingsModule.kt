package ru.velrefen.core.presentation.viewmodel_ext

import dagger.Binds
import dagger.Module

@Module
interface AttachmentsManager_ViewModelComponent_BindingsModule {
    /**
     * Lets Dagger supply AttachmentsManagerImpl wherever an AttachmentsManager is injected.
     */
    @Binds
    fun bindAttachmentsManagerImpl(implementation: AttachmentsManagerImpl): AttachmentsManager
}
