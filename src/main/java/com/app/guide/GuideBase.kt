/*
 * A guide page fragment that inflates guide_second, sets guide4 as the background of its image
 * view once the view exists, and clears that view's image drawable when the view is destroyed. It
 * is open, so other guide pages can extend it.
 */
package com.app.guide

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.app.R
import com.app.util.AppUtils

open class GuideBase : Fragment() {
    lateinit var mImg: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the layout is not attached to the container here.
        return LayoutInflater.from(activity).inflate(R.layout.guide_second, null)
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    override fun onDestroyView() {
        super.onDestroyView()
        if (!AppUtils.isNull(mImg)) {
            // Drops the image drawable when the view goes away, so the view no longer holds it.
            mImg.setImageDrawable(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mImg = view.findViewById<View>(R.id.guide_sec_img) as ImageView
        // The picture is set as the background, not as the image drawable.
        mImg.setBackgroundResource(R.drawable.guide4)
    }

}
