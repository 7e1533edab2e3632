/*
 * Keeps ad units out of use for a while after certain load errors. A caller reports a failure
 * through perhapsFreeze. It stamps the unit with the current time only if the error code is on
 * that platform's list. isFreeze later compares the elapsed time with the platform's duration.
 * refreshParameter supplies the durations and code lists; until it provides codes, both lists are
 * empty and nothing is frozen.
 */
package com.app.ad.utils

import com.app.ad.protocol.AdBeanX
import com.app.util.Log.i

object AdFreezeManager {

    private var TAG = "AdFreezeManager"

    //广点通广告冻结时间（单位：秒）
    var gdtFreezeDuration = 120

    //今日头条广告冻结时间（单位：秒）
    var ttFreezeDuration = 120


    var gdtFreezeErrorCodeList = arrayListOf<Int>()
    var ttFreezeErrorCodeList = arrayListOf<Int>()

    /**
     * Maps each unit id to the time in milliseconds when it was frozen; a repeat failure
     * overwrites the stamp and restarts the period.
     */
    private val freezeAdUnits = HashMap<String, Long>()

    /**
     * 判断广告单元是否在冻结期
     *
     * false，不冻结
     * true，冻结
     *
     */
    fun isFreeze(adUnitId: String?, adPlatform: Int): Boolean {
        i(TAG, "isFreeze($adUnitId)")
        if (freezeAdUnits.containsKey(adUnitId)) {
            val timeStamp = freezeAdUnits[adUnitId]
            if (null != timeStamp) {
                val diff = System.currentTimeMillis() - timeStamp

                // Only platforms 2 and 6 can be frozen; any other value returns false and leaves
                // the stored entry in place.
                val freezeDuration = when(adPlatform){
                    2 ->{//广点通广告
                        gdtFreezeDuration
                    }
                    6 ->{//今日头条广告
                        ttFreezeDuration
                    }
                    else -> return false
                }


                // Compares whole seconds, inclusive: with 120, a unit stamped 120,999 ms ago gives
                // 120 and is still frozen, while 121,000 ms releases it.
                if (diff / 1000 <= freezeDuration) {
                    i(TAG, "isFreeze() freezed!")
                    return true
                }

                i(TAG, "isFreeze() unfreezed")
                //过了冻结期了，就清除掉这条记录
                freezeAdUnits.remove(adUnitId)
            }
        }

        return false
    }


    /**
     * 可能需要冻结
     */
    fun perhapsFreeze(adPlacementId: String, adPlatform: Int, errorCode: Int) {
        i(TAG, "perhapsFreeze($adPlacementId)")
        val errorCodeList = when(adPlatform){
            2 ->{//广点通广告
                gdtFreezeErrorCodeList
            }
            6 ->{//今日头条广告
                ttFreezeErrorCodeList
            }
            else -> return
        }

        if (errorCodeList.contains(errorCode)) {
            i(TAG, "perhapsFreeze() $adPlacementId freezed!")
            //对应的错误是会导致冻结的，将广告单元id放入
            freezeAdUnits[adPlacementId] = System.currentTimeMillis()
        } else {
            i(TAG, "perhapsFreeze() not contain the errorCode")
        }
    }


    /**
     * 刷新参数
     */
    fun refreshParameter(errorBean: AdBeanX.ErrorBean?) {
        // A null bean or field resets the duration to 120 seconds, whereas a null code list below
        // keeps the previous list unchanged.
        gdtFreezeDuration = errorBean?.gdt_freeze ?: 120
        ttFreezeDuration = errorBean?.tt_freeze ?: 120

        errorBean?.gdt?.let {
            gdtFreezeErrorCodeList.clear()
            gdtFreezeErrorCodeList.addAll(it)
        }

        errorBean?.tt?.let {
            ttFreezeErrorCodeList.clear()
            ttFreezeErrorCodeList.addAll(it)
        }

    }

}
