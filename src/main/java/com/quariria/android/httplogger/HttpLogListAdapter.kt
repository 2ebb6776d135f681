/*
 * Binds each logged request's status code, method and path into one list row.
 */
package com.quariria.android.httplogger

import com.quariria.nokey.R
import com.chad.library.adapter.base3014.BaseQuickAdapter
import com.chad.library.adapter.base3014.viewholder.BaseViewHolder

class HttpLogListAdapter : BaseQuickAdapter<HttpLoggerData, BaseViewHolder>(R.layout.item_http_log) {

    override fun convert(holder: BaseViewHolder, data: HttpLoggerData) {
        // Turns the integer status code into text before showing it.
        holder.setText(R.id.httpCode,data?.code.toString())
        holder.setText(R.id.httpMethod,data?.method)
        holder.setText(R.id.httpPath,data?.path)
    }
}
