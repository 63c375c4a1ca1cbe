// Stand-in for the title bar library's listener, which no registry reached here serves: only
// the member that the app calls.
package com.hjq.bar

interface OnTitleBarListener {
    /**
     * TitleBar calls this with itself when its 返回 text is clicked.
     */
    fun onLeftClick(titleBar: TitleBar)
}
