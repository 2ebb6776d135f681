/*
 * Screen that lists recorded HTTP log entries, newest first, and opens a detail screen for the
 * tapped entry. onCreate inflates the layout and wires up the toolbar, the list and the adapter.
 * It then loads the shared logDataList into the adapter, so the adapter must be attached before
 * data arrives.
 */
package com.quariria.android.httplogger

import com.quariria.nokey.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HttpLogListActivity : AppCompatActivity() {

    val adapter = HttpLogListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_http_log_list)
        this.initView()
        this.initData()
    }

    private fun initView() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // If there is no item at the tapped index, the click ends without opening the detail
        // screen.
        adapter.setOnItemClickListener { _, _, index ->
            HttpLoggerDetailActivity.start(this, adapter.getItem(index) ?: return@setOnItemClickListener)
        }
        // Adds spacing of 10 on every side of each row.
        recyclerView.addItemDecoration(SpaceItemDecoration(10,10,10,10))
    }

    private fun initData() {
        adapter.setList(logDataList)
    }
}
