/*
 * A white top banner for errors, built by inflating a layout into itself, which holds a title, a
 * subtitle, a progress bar and an action text. Callers chain setTitle, setSubtitle,
 * setProgressVisible and setAction, since each returns the view, and then call show or hide to
 * switch between VISIBLE and GONE. Empty texts fall back to a given string resource.
 */
package com.quariria.nokey.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView

import com.quariria.nokey.R

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class TopErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Stays -1 until setAction runs, then keeps the last action string resource id.
     */
    var actionNameRes: Int = -1

    init {
        setBackgroundColor(Color.WHITE)
        // Passing true as attachToRoot adds the layout's children straight into this LinearLayout,
        // so the findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.layout_top_error_view, this, true)
    }

    /**
     * An empty title shows the string for defResId instead; for example, setTitle("", id) displays
     * that resource's text.
     */
    fun setTitle(title: String, defResId: Int): TopErrorView {
        if (title.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.error_title).text = title
        } else {
            findViewById<AppCompatTextView>(R.id.error_title).text = resources.getString(defResId)
        }
        return this
    }

    /**
     * With no defResId, an empty subtitle shows R.string.empty.
     */
    fun setSubtitle(title: String, defResId: Int = R.string.empty): TopErrorView {
        if (title.isNotEmpty()) {
            findViewById<AppCompatTextView>(R.id.error_subtitle).text = title
        } else {
            findViewById<AppCompatTextView>(R.id.error_subtitle).text = resources.getString(defResId)
        }
        return this
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    fun setProgressVisible(isVisible: Boolean): TopErrorView {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = if (isVisible) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Each call replaces the earlier click listener; a null action still installs one, and that
     * listener does nothing on click.
     */
    fun setAction(actionRes: Int, action: ((view: TopErrorView) -> Unit)?): TopErrorView {
        actionNameRes = actionRes
        resources.getString(actionRes).run {
            findViewById<AppCompatTextView>(R.id.error_action).text = this
        }
        findViewById<AppCompatTextView>(R.id.error_action).setOnClickListener {
            // In this lambda, this is the enclosing TopErrorView, so the action receives the
            // banner and not the clicked text view.
            action?.invoke(this)
        }
        return this
    }
}
