/*
 * Copies the intent extras "id", "forceMobilePlay", "start_time" and "end_time" into the matching
 * LivePlayActivity fields by reflection. A missing key leaves the field's current value in place.
 */
package com.app.play.live

import com.chenenyu.router.ParamInjector

public class `LivePlayActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(`object`: Any) {
        val target = `object` as LivePlayActivity
        val extras = target.intent.extras
        // Each field has its own try block, so if extras is null the !! throws, and the field
        // keeps its initial value while the remaining fields are still attempted.
        try {
            val field = LivePlayActivity::class.java.getDeclaredField("mId")
            field.isAccessible = true
            // The field's current value is passed as the default, so a missing extra leaves it at
            // "0".
            field.set(target, extras!!.getString("id", field.get(target) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val field = LivePlayActivity::class.java.getDeclaredField("mForceMobilePlay")
            field.isAccessible = true
            field.set(target, extras!!.getString("forceMobilePlay", field.get(target) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val field = LivePlayActivity::class.java.getDeclaredField("mStartTime")
            field.isAccessible = true
            field.set(target, extras!!.getString("start_time", field.get(target) as String?))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val field = LivePlayActivity::class.java.getDeclaredField("mEndTime")
            field.isAccessible = true
            field.set(target, extras!!.getString("end_time", field.get(target) as String?))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
