/*
 * Shows found DLNA devices in a list, each row giving the device's friendly name and a state icon
 * that is visible only for the device whose UDN identifier string equals selectedName.
 */
package com.app.play.dlna

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.app.R
import org.fourthline.cling.model.meta.Device as DlnaDevice

class DeviceListAdapter(context: Context, textViewResourceId: Int) :
    ArrayAdapter<DlnaDevice<*, *, *>>(context, textViewResourceId) {
    /**
     * Compared in getView with each device's UDN identifier string to decide which row shows the
     * state icon.
     */
    var selectedName: String
    private val mInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    init {
        selectedName = ""
    }


    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        var view = view
        // Rows are reused; a new one is inflated only when no old view is passed in.
        if (view == null) {
            view = mInflater.inflate(R.layout.text_item, null)
        }
        val text: TextView
        val state: ImageView
        val item: DlnaDevice<*, *, *>? = getItem(i)
        if (item != null) {
            text = view!!.findViewById(R.id.title)
            state = view.findViewById(R.id.state)

            // If a device lacks details or identity, the error is only logged and the row keeps
            // whatever text and icon state the reused view had.
            try {
                val eh = item.details
                text.text = eh.friendlyName
                val fh = item.identity
                val jj = fh.udn
                if (TextUtils.equals(jj.identifierString, selectedName)) {
                    state.visibility = View.VISIBLE
                } else {
                    state.visibility = View.GONE
                }
            } catch (e: Exception) {
                Log.e(TAG, "getView: some device info is null")
            }
        }

        return view!!
    }

    companion object {
        private var TAG = DeviceListAdapter::class.java.simpleName
    }
}
