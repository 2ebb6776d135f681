/*
 * Shows one captured HTTP log entry full screen: start() puts a HttpLoggerData into the launch
 * intent, and onCreate reads it back and prints its log lines one per line under a toolbar whose
 * back arrow closes the screen.
 */
package com.quariria.android.httplogger

import com.quariria.nokey.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

class HttpLoggerDetailActivity : AppCompatActivity() {

    companion object {
        /**
         * Passes data as a Serializable extra under the "DATA" key, which onCreate reads back with
         * the same key.
         */
        fun start(context: Context, data: HttpLoggerData) {
            val intent = Intent(context, HttpLoggerDetailActivity::class.java)
            intent.putExtra("DATA", data)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_http_logger_detail)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back)
        toolbar.setNavigationOnClickListener { finish() }

        // The screen must be opened through start(); without a HttpLoggerData under "DATA" this
        // cast throws.
        val data = intent.getSerializableExtra("DATA") as HttpLoggerData
        findViewById<TextView>(R.id.content).text = data.logs.joinToString("\n")
    }
}
