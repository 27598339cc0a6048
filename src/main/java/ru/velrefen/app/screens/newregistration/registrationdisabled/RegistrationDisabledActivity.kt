/*
 * Shows a screen with a single text taken from the launching intent and a back button that only
 * finishes the activity. Callers start it through open, which stores the text under UK_TEXT.
 */
package ru.velrefen.app.screens.newregistration.registrationdisabled

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import ru.velrefen.databinding.ActivityRegistrationDisabledBinding

class RegistrationDisabledActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegistrationDisabledBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegistrationDisabledBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the UK_TEXT extra is absent, getStringExtra returns null and the text view is left
        // empty.
        binding.ukText.text = intent.getStringExtra(UK_TEXT)
        binding.btnBack.setOnClickListener { finish() }
    }

    companion object {
        const val UK_TEXT = "uk_text"

        @JvmStatic
        fun open(context: Context, ukText: String) {
            val intent = Intent(context, RegistrationDisabledActivity::class.java).apply {
                putExtra(UK_TEXT, ukText)
            }
            context.startActivity(intent)
        }
    }
}
