/*
 * Copies the "id" and "showPost" string extras from an ActorActivity's launch intent into its
 * same-named fields by reflection. Each field's current value is the default when its key is
 * absent.
 */
package com.app.actor

import com.chenenyu.router.ParamInjector

class `ActorActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        target as ActorActivity
        val bundle = target.intent.extras
        try {
            val field = ActorActivity::class.java.getDeclaredField("id")
            field.isAccessible = true
            // If the intent has no extras, the `!!` throws inside the try, which prints the trace
            // and leaves the field unchanged.
            field[target] = bundle!!.getString("id", field[target] as String?)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val field = ActorActivity::class.java.getDeclaredField("showPost")
            field.isAccessible = true
            field[target] = bundle!!.getString("showPost", field[target] as String?)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
