/*
 * A title bar with back, title, next-action and close views, inflated into this LinearLayout and
 * set up once from XML attributes. When attrs is present, init reads each styleable value with a
 * default, applies text, style, icon, visibility and colours, and wires the back, next and close
 * clicks to the hosting Activity or XActivity. Without attrs none of this runs, so the views keep
 * the layout's defaults and get no click listeners. The public getters and setters change texts,
 * colours, the background and the close icon after inflation.
 */
package com.quariria.nokey.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.quariria.android.utils.gone
import com.quariria.android.utils.invisible
import com.quariria.android.utils.visible
import com.quariria.nokey.R
import com.quariria.nokey.architecture.base.XActivity
import com.quariria.nokey.databinding.LayoutTopTitleViewBinding

@SuppressLint("ViewConstructor")
class TopTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Property initializers and init blocks run in declaration order, so this must come before
     * init, which uses the binding.
     */
    private val binding: LayoutTopTitleViewBinding = LayoutTopTitleViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.TopTitleView, 0, 0)
            val iconId = ta.getResourceId(
                R.styleable.TopTitleView_topTitleBackIcon,
                com.quariria.nokey.R.drawable.title_back_icon
            )
            // Without the attribute, the empty string resource is used, and getText resolves it on
            // the next line.
            val titleId =
                ta.getResourceId(R.styleable.TopTitleView_topTitle, com.quariria.nokey.R.string.empty)
            val titleText = resources.getText(titleId)
            val nextTitleId = ta.getResourceId(
                R.styleable.TopTitleView_topTitleNextTitle,
                com.quariria.nokey.R.string.empty
            )
            val nextTitleText = resources.getText(nextTitleId)
            val nextTitleStyle = ta.getResourceId(
                R.styleable.TopTitleView_topTitleNextTitleStyle,
                R.style.ThemeTitleStyle14
            )
            // -1 serves as the "no background given" marker that is checked further down before
            // the background is applied.
            val background = ta.getResourceId(R.styleable.TopTitleView_topTitleBackground, -1)
            // getResourceId returns the default for a literal colour value, so only a colour
            // resource reference overrides W85; it is resolved later with ContextCompat.getColor.
            val textColor =
                ta.getResourceId(R.styleable.TopTitleView_topTitleTextColor, R.color.W85)
            val isShowBack = ta.getBoolean(R.styleable.TopTitleView_topTitleShowBackIcon, true)
            val isShowClose = ta.getBoolean(R.styleable.TopTitleView_topTitleShowCloseIcon, false)
            binding.titleTextView.apply {
                text = titleText
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }

            binding.titleNextView.apply {
                text = nextTitleText
                // The single-argument setTextAppearance requires API 23 or higher.
                setTextAppearance(nextTitleStyle)
                // With the default empty text the view is disabled, so its click listener does not
                // fire until it is re-enabled.
                isEnabled = nextTitleText.toString().isNotEmpty()
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            val backDrawable = ResourcesCompat.getDrawable(resources, iconId, null)
            backDrawable?.setBounds(
                0,
                0,
                backDrawable.minimumWidth,
                backDrawable.minimumHeight
            )
            binding.titleBackView.setCompoundDrawables(backDrawable, null, null, null)
            binding.titleBackView.setOnClickListener {
                // XActivity is checked first so that its onBackPress handles the click; any other
                // Activity is finished, and other contexts, including wrappers around an Activity,
                // do nothing.
                if (context is XActivity) {
                    (context as XActivity).onBackPress(it)
                } else if (context is Activity) {
                    (context as Activity).finish()
                }
            }

            // Only an XActivity host reacts; for other hosts a caller can replace this listener
            // via getNextTitle().
            binding.titleNextView.setOnClickListener {
                if (context is XActivity) {
                    (context as XActivity).onNextPress(it)
                }
            }

            // Close finishes the Activity directly, even in an XActivity, without going through
            // onBackPress.
            binding.titleCloseView.setOnClickListener {
                finishActivity()
            }

            if (isShowBack) {
                binding.titleBackView.visible()
            } else {
                binding.titleBackView.invisible()
            }
            if (isShowClose) {
                binding.titleCloseView.visible()
            } else {
                binding.titleCloseView.gone()
            }
            if (background != -1) {
                binding.llRoot.setBackgroundResource(background)
            }
            binding.titleTextView.setTextColor(ContextCompat.getColor(context, textColor))
            ta.recycle()
        }
    }

    fun getBack(): AppCompatTextView {
        return binding.titleBackView
    }

    fun getContentView(): RelativeLayout {
        return binding.llRoot
    }

    fun getNextTitle(): TextView {
        return binding.titleNextView
    }

    fun setTitleBackgroundColor(color: Int) {
        // Colours binding.root, whereas the XML background attribute is applied to llRoot.
        binding.root.setBackgroundColor(color)
    }

    /**
     * Takes a packed colour value, not a resource id as the XML attribute does.
     */
    fun setTitleColor(color: Int) {
        binding.titleTextView.setTextColor(color)
    }

    fun setTitle(text: String?) {
        binding.titleTextView.text = text
    }

    fun setTitle(@StringRes res: Int) {
        binding.titleTextView.setText(res)
    }

    fun setNextTitle(text: String) {
        binding.titleNextView.text = text
    }

    fun setNextTitle(@StringRes res: Int) {
        binding.titleNextView.setText(res)
    }

    /**
     * Has the same effect as setTitle with a string resource; both call setText on the title view.
     */
    fun setTopTitleText(@StringRes titleId: Int) = binding.titleTextView.setText(titleId)

    /**
     * Shows the close view and replaces the listener that init set, so the caller's handler runs
     * instead of finishing the Activity.
     */
    fun setCloseIcon(@DrawableRes icon: Int, onClick: View.OnClickListener) {
        binding.titleCloseView.visible()
        binding.titleCloseView.setImageResource(icon)
        binding.titleCloseView.setOnClickListener(onClick)
    }

    /**
     * Does nothing when the view's context is not an Activity.
     */
    private fun finishActivity() {
        if (context is Activity) (context as Activity).finish()
    }
}
