/*
 * Shows an onboarding slider and then sends the user to phone entry or to login. initView builds
 * one slide per entry of the image array, taking the title and description at the same index, and
 * hands the list to an adapter that drives the pager and its indicator dots. The login button only
 * asks the view model for the next step. Each of its two events opens the matching activity and
 * finishes this one, so back does not return to onboarding.
 */
package ru.velrefen.app.screens.newregistration.onboarding

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic
import ru.velrefen.R
import ru.velrefen.app.screens._base.ui.dialog.MessageIconDialog
import ru.velrefen.app.screens._base.ui.dialog.YesNoExtendedDialog
import ru.velrefen.app.screens.login.login.LoginActivity
import ru.velrefen.app.screens.newregistration.phone.PhoneActivity
import ru.velrefen.databinding.ActivityDemonstrationBinding
import ru.velrefen.helpers.DeviceHelper

@AndroidEntryPoint
class OnBoardingActivity : Hilt_OnBoardingActivity(), YesNoExtendedDialog.ActionListener {

    override val viewModel: OnBoardingViewModel by viewModels()
    private lateinit var binding: ActivityDemonstrationBinding

    override fun setContentView() {
        binding = ActivityDemonstrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        binding.indicators.setResources(
            R.layout.demo_slider_indicator,
            R.drawable.slider_indicator_demonstration_checked,
            R.drawable.slider_indicator_demonstration
        )

        // The image array sets the slide count; a slot without a resource gives -1 in the matching
        // item.
        val imgIds = resources.obtainTypedArray(R.array.demonstration_images)
        val titleIds = resources.obtainTypedArray(R.array.demonstration_titles)
        val descriptionIds = resources.obtainTypedArray(R.array.demonstration_descriptions)
        val items = mutableListOf<OnBoardingItem>()
        for (i in 0 until imgIds.length()) {
            val imgId = imgIds.getResourceId(i, -1)
            val titleId = titleIds.getResourceId(i, -1)
            val descriptionId = descriptionIds.getResourceId(i, -1)
            items.add(OnBoardingItem(imgId, titleId, descriptionId))
        }
        imgIds.recycle()
        titleIds.recycle()

        val adapter = OnBoardingAdapter(supportFragmentManager, items, binding.indicators)
        // The pager gets its adapter before setupListener receives the pager, so the listener is
        // attached to a populated pager.
        binding.container.adapter = adapter
        adapter.setupListener(binding.container)

        binding.loginButton.setOnClickListener { viewModel.onNextScreen() }
    }

    override fun subscribeToViewModel() {
        viewModel.onPhoneActivity.observe(this) { onPhoneActivity() }
        viewModel.onLoginActivity.observe(this) { onLoginScreen() }
    }

    override fun onYesClicked(requestCode: Int) {
        // Only this request code acts on a yes answer, opening the permissions screen through
        // DeviceHelper; other codes and every no answer do nothing.
        if (requestCode == 1227) {
            DeviceHelper.openPermissionsScreen(this)
        }
    }

    override fun onNoClicked(requestCode: Int) {}

    override fun showIconMessage(title: String?, msg: String?, messageId: Int) {
        MessageIconDialog.open(
            this, R.drawable.ic_alert,
            title, msg, getString(R.string.ok), messageId
        )
    }

    private fun onLoginScreen() {
        LoginActivity.open(this, false)
        finish()
    }

    private fun onPhoneActivity() {
        PhoneActivity.open(this, false)
        finish()
    }

    companion object {
        /**
         * JvmStatic lets Java callers call OnBoardingActivity.open without going through the
         * companion.
         */
        @JvmStatic
        fun open(context: Context, isClearBackStack: Boolean = false) {
            val intent = Intent(context, OnBoardingActivity::class.java)
            // Assigning the flags replaces any earlier ones, so clear-top goes first and the other
            // two flags are added after it; the new-task flag lets a context that is not an
            // activity start this screen.
            if (isClearBackStack) intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
