/*
 * Fills LittlePlayActivity.mId by reflection from the launching intent's extras under EXTRA_ID,
 * keeping the current value when the key is absent; any exception is printed and leaves mId
 * unchanged.
 */
package com.app.play.littlePlay

import com.chenenyu.router.ParamInjector
import java.lang.reflect.Field

class `LittlePlayActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(`object`: Any) {
        val app = `object` as LittlePlayActivity
        val bundle = app.intent.extras

        try {
            var field: Field = app::class.java.getDeclaredField("mId")
            field.isAccessible = true
            val id = bundle.getString(LittlePlayActivity.EXTRA_ID,
                    field.get(app) as String)
            field.set(app, id)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
