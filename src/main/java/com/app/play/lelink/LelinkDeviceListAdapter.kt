/*
 * Renders LelinkServiceInfo entries for the device popup as text_item rows, with the name in the
 * title and the state icon visible only for the entry whose uid equals
 * LeLinkManager.mSelectedDeviceUid.
 */
package com.app.play.lelink

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.app.R
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

class LelinkDeviceListAdapter(context: Context, textViewResourceId: Int) :
    ArrayAdapter<LelinkServiceInfo>(context, textViewResourceId) {

    private val mInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Reuses convertView when one is given and otherwise inflates text_item; a null item returns
     * the row unfilled. For example, with mSelectedDeviceUid set to "999", the phone entry shows
     * the icon and every other row hides it.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cv = convertView
        if (cv == null) {
            cv = mInflater.inflate(R.layout.text_item, null)
        }

        val dt: LelinkServiceInfo? = getItem(position)
        if (dt != null) {

            val tv = cv?.findViewById<View>(R.id.title) as TextView
            val state = cv?.findViewById<View>(R.id.state) as ImageView

            try {
                tv.text = dt.name
                if (LeLinkManager.mSelectedDeviceUid == dt.uid) {
                    state.visibility = View.VISIBLE
                } else {
                    state.visibility = View.GONE
                }

            } catch (e: Exception) {
                Log.e(TAG, "getView: some device info is null")
            }
        }

        return cv!!
    }

    companion object {
        var TAG = LelinkDeviceListAdapter::class.java.simpleName
    }

}
