/*
 * Feeds a list of BindingApp rows, each showing the app name and a checkbox icon whose selected
 * state comes from selectedStatus at the same position. Row views are recycled, with a ViewHolder
 * kept in each view's tag. Callers must keep selectedStatus at least as long as the app list.
 */
package com.app.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.app.R
import com.app.data.entity.BindingApp
import com.app.util.Log
import java.util.ArrayList

class BindingAppsAdapter(private val mCtx: Context) : BaseAdapter() {
    private var mApps: ArrayList<BindingApp> = ArrayList()
    /**
     * Parallel to mApps by position: entry i is the checked state of app i.
     */
    var selectedStatus = ArrayList<Boolean>()

    override fun getCount(): Int {
        return mApps.size
    }

    /**
     * Only swaps the list reference; the list view is not told to refresh here.
     */
    fun setData(apps: ArrayList<BindingApp>) {
        this.mApps = apps
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder

        // A row view is inflated only when no recycled one is passed in, and its looked-up child
        // views are cached in the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.item_binding_app, null)
            holder = ViewHolder()
            holder.appName = convertView.findViewById<View>(R.id.tv_app_name) as TextView
            holder.checkbox = convertView.findViewById<View>(R.id.iv_checkbox) as ImageView
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        val app = mApps[position]
        holder.appName.text = app.appName

        // Indexed by the same position as mApps, so a selectedStatus shorter than the app list
        // throws here.
        val status = selectedStatus[position]
        Log.i(TAG, "BindingAppsAdapter.getView position:$position status:$status")
        holder.checkbox.isSelected = status
        return convertView
    }

    override fun getItem(position: Int): BindingApp {
        return mApps[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    inner class ViewHolder {
        internal lateinit var appName: TextView
        internal lateinit var checkbox: ImageView
    }

    companion object {

        @JvmField
        val TAG: String = BindingAppsAdapter::class.java.simpleName
    }
}
