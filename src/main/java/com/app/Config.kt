package com.app

import com.app.util.AppUtils
import com.app.util.SharedPreferencesUtils

/**
 * Server address, app identity and the fixed web pages of the app.
 *
 * The API server is, in this order: the server chosen in the about/server-switch screen (kept in
 * the preference `key_server_name`), the server named by the server config, the release server.
 * The test server offered there comes from the preference `key_test_server_name` or the manifest
 * meta-data `SERVER_TEST`.
 */
object Config {
    const val RELEASE_SERVER = "https://api.release.example"

    /** Platform id sent as os_type with every request (1 = Android). */
    val OS_TYPE = 1
    val APP_KEY = "hmsq_android"

    val AGREEMENT_URL = "https://h5.example/agreement.html"
    val POLICY_URL = "https://h5.example/policy.html"
    val ACCUSE_URL = "https://h5.example/accuse.html"
    val FEED_BACK = "https://h5.example/feedback.html"
    val URL_VIP_AGREEMENT = "https://h5.example/vip_agreement.html"
    val GOLD_RULE_URL = "https://h5.example/gold_rule.html"
    val PHONE_ASSISTANT_SITE = "https://h5.example/phone_assistant.html"

    /** Logs and debug toasts are shown in debuggable builds only. */
    val SHOW_TOAST_AND_LOGS: Boolean by lazy { AppUtils.isDebug(TvApplication.application) }

    /** Set from the server config (general.debug): upload the P2P log when playback ends. */
    var P2P_DEBUG = false

    /** Server named by the server config (general.server). */
    var netConfigServer: String? = null

    private var mTestServer: String? = null
    var SERVER_TEST: String
        get() {
            if (mTestServer == null) {
                mTestServer = SharedPreferencesUtils.getTestServer()
            }
            return mTestServer ?: ""
        }
        set(value) {
            mTestServer = value
        }

    private var mServer: String? = null
    /** The server chosen by the user; "" when none was chosen. */
    var server: String
        get() {
            if (mServer == null) {
                mServer = SharedPreferencesUtils.getServer()
            }
            return mServer ?: ""
        }
        set(value) {
            mServer = value
        }

    val currentServer: String
        get() {
            val chosen = server
            if (chosen.isNotEmpty()) return chosen
            val fromConfig = netConfigServer
            if (!fromConfig.isNullOrEmpty()) return fromConfig
            return RELEASE_SERVER
        }
}
