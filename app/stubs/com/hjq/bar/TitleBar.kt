// Stand-in for the title bar library's view, which no registry reached here serves: a bar with
// a left button (返回) whose click goes to the listener's onLeftClick.
package com.hjq.bar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The two-argument constructor is the one layout inflation uses; the only child is the text view
 * added in init.
 */
class TitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var listener: OnTitleBarListener? = null

    init {
        addView(TextView(context).apply {
            text = "返回"
            textSize = 18f
            setPadding(40, 30, 40, 30)
            // With no listener set, clicks do nothing.
            setOnClickListener { listener?.onLeftClick(this@TitleBar) }
        })
    }

    /**
     * Holds one listener; a later call replaces it.
     */
    fun setOnTitleBarListener(listener: OnTitleBarListener) {
        this.listener = listener
    }
}
