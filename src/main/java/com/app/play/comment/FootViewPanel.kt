/*
 * Inflates a footer layout using the given parent for layout params but without attaching it, so
 * the caller must add view itself; setVisibile shows or hides the footer container and its logo
 * together.
 */
package com.app.play.comment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.app.R

class FootViewPanel(private val mContext: Context, root: ViewGroup) {

    lateinit var view: View
    private lateinit var mLoadMoreView: LinearLayout
    private lateinit var mLoadMoreLog: ImageView

    init {
        initView(root)
    }

    private fun initView(parent: ViewGroup) {
        view = LayoutInflater.from(mContext).inflate(R.layout.rcmd_footer_view, parent, false)
        mLoadMoreView = view.findViewById<View>(R.id.ll_rcmd_footer_view) as LinearLayout
        mLoadMoreLog = view.findViewById<View>(R.id.iv_logo) as ImageView
    }

    /**
     * Both views always share one visibility, and false uses GONE, so the hidden footer takes no
     * space.
     */
    fun setVisibile(isLog: Boolean) {
        mLoadMoreView.visibility = if (isLog) View.VISIBLE else View.GONE
        mLoadMoreLog.visibility = if (isLog) View.VISIBLE else View.GONE
    }
}
