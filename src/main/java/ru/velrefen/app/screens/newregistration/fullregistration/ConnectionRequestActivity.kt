/*
 * Shows a connection request screen for a phone number that the companion's open helper passes in,
 * and hands that phone on to the connection data screen when the user continues. Back and cancel
 * both leave the screen: back goes through the normal back handling, and cancel finishes the
 * activity directly.
 */
package ru.velrefen.app.screens.newregistration.fullregistration

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import kotlin.jvm.JvmStatic

import ru.velrefen.app.screens.newregistration.fullregistration.connectiondata.ConnectionDataActivity
import ru.velrefen.databinding.ActivityConnectionRequestBinding

class ConnectionRequestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityConnectionRequestBinding

    companion object {

        /**
         * Extra key used both when the intent is built in open and when onCreate reads it, so the
         * two must match for the phone to arrive.
         */
        private const val PHONE = "PHONE"

        @JvmStatic
        fun open(context: Context, phone: String) {
            val intent = Intent(context, ConnectionRequestActivity::class.java)
            intent.putExtra(PHONE, phone)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectionRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string, so the next screen always gets a non-null
        // phone.
        val phone = intent.getStringExtra(PHONE).orEmpty()

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.nextButton.setOnClickListener {
            ConnectionDataActivity.open(this, phone)
        }
        binding.cancelButton.setOnClickListener {
            finish()
        }

    }

}
