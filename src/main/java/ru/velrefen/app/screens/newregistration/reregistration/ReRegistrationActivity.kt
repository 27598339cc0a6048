/*
 * Shows the first re-registration step: a message screen whose progress bar is set from a
 * RegistrationProgress at step 1, with a button that moves on to SetEmailActivity. The temporary
 * token arrives as an intent extra set by open, and it is passed unchanged to the next screen
 * along with the advanced progress.
 */
package ru.velrefen.app.screens.newregistration.reregistration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.JvmStatic
import ru.velrefen.databinding.ActivityMessageBinding
import ru.velrefen.domain.models_old.progress.RegistrationProgress
import ru.velrefen.domain.models_old.progress.RegistrationType
import ru.velrefen.utils.up

class ReRegistrationActivity : AppCompatActivity() {
    /**
     * Set in onCreate and cleared in onDestroy; reading binding outside that span throws a
     * NullPointerException.
     */
    private var _binding: ActivityMessageBinding? = null
    val binding get() = _binding!!

    private val tmpToken by lazy {
        // Read once on first use; a missing extra becomes an empty string.
        this.intent.getStringExtra(TMP_TOKEN) ?: ""
    }

    /**
     * Starts at step 1; a copy advanced by up() is passed to SetEmailActivity, so repeated taps
     * always pass the same next step.
     */
    private val progress = RegistrationProgress(1, RegistrationType.RE_REGISTRATION.value)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.progressRegistration.setProgress(progress.current)
        binding.progressRegistration.max = progress.max

        binding.sendButton.setOnClickListener {
            onSetEmailActivity()
        }
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    private fun onSetEmailActivity() {
        val next = progress.copy()
        next.up()
        SetEmailActivity.open(this, tmpToken, next)
    }

    companion object {
        private const val TMP_TOKEN = "TMP_TOKEN"

        /**
         * Stores the token under the same key that tmpToken reads, so callers should start this
         * screen through open.
         */
        @JvmStatic
        fun open(context: Context, tmpToken: String) {
            val intent = Intent(context, ReRegistrationActivity::class.java)
            intent.putExtra(TMP_TOKEN, tmpToken)
            context.startActivity(intent)
        }
    }
}
