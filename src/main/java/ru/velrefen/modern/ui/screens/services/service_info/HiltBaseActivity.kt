package ru.velrefen.modern.ui.screens.services.service_info

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel

/** Base of an activity with a Compose view model: sets its content, then its views, then its observers. */
abstract class HiltBaseActivity<VM : ViewModel> : AppCompatActivity() {
    abstract val viewModel: VM

    abstract fun setContentView()

    abstract fun initView()

    abstract fun subscribeToViewModel()

    /**
     * super.onCreate runs first so the hooks see a created activity, and the content is set before
     * initView so the views it reaches for already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView()
        initView()
        subscribeToViewModel()
    }
}
