/*
 * Binds one row of the hot-search list: its one-based rank, title, background color and a click
 * listener that opens the row's content. renderView must run before onClickListener is read,
 * because the listener is lateinit and assigned only there.
 */
package com.app.search.viewmodel

import android.view.View

import androidx.databinding.ObservableField

import com.app.R
import com.app.extended.context
import com.app.service.response.RspTopSearchList
import com.app.util.LinkVideoMemoryUtil
import com.app.util.ResourceUtil

class SearchItemHotViewModel {

    var numLeft: ObservableField<String>
    var wordLeft: ObservableField<String>
    var backgroundColor: ObservableField<Int>

    lateinit var onClickListener: View.OnClickListener
        private set

    init {
        numLeft = ObservableField()
        wordLeft = ObservableField()
        backgroundColor = ObservableField()
    }

    fun renderView(hotKeyword: RspTopSearchList.DataBean.FeedsBean, index: Int) {
        // index is zero-based and the displayed rank is one-based, so index 0 shows "1".
        numLeft.set((index + 1).toString())
        wordLeft.set(hotKeyword.title)
        // Indices 0, 1 and 2 (the first three rows) get the theme color, and every other row gets
        // a fixed literal color int.
        if (index in 0..2) {
            backgroundColor.set(ResourceUtil.getColor(R.color.theme_color))
        } else {
            backgroundColor.set(-2302756)
        }
        // Each renderView call replaces the listener, so a recycled row opens the content of the
        // item it was last bound to.
        onClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                LinkVideoMemoryUtil.judgeVideoAndPlay(context(), hotKeyword.content_id, hotKeyword.content_type)
            }
        }
    }
}
