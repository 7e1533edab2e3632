/*
 * Nested data classes hold a mall configuration response: an error code plus a Data block grouping
 * pages, general settings, resource icons and upgrade details, with every property nullable so an
 * absent value stays null.
 */
package com.app.service.response

import java.io.Serializable

data class RspMallConfig(
    var data: Data?,
    var err_code: Int?
) : Serializable {
    /**
     * Each nested class also implements Serializable, because Java serialization of the outer
     * object fails on any field value that is not serializable.
     */
    data class Data(
        var pages: List<Page>?,
        var general: General?,
        var resource: Resource?,
        var upgrade: Upgrade?
    ) : Serializable {
        /**
         * Page is recursive: its own pages list holds child Page entries, so a tree of any depth
         * fits, and a null or empty list ends a branch.
         */
        data class Page(
            var id: Int?,
            var type: Int?,
            var alias: String?,
            var name: String?,
            var icon: String?,
            var icon_selected: String?,
            var sort: Int?,
            var has_data: Boolean?,
            var pages: List<Page>?
        ) : Serializable

        data class Resource(
            var b_icon: String?,
            var m_icon: String?
        ) : Serializable

        data class General(
            var installation_id: Long?,
            var production_env: Boolean?,
            var shop_id: Long?,
            var shop_name: String?,
            var alipay_code: String?,
            var rate: Int?,
            var new_redpacket: Boolean?,
            var enable_ad: Boolean?,
        ) : Serializable

        data class Upgrade(
            var upgrade_version: String?,
            var target_version: String?,
            var show_upgrade: Boolean?,
            var force_upgrade: Boolean?,
            var upgrade_tip: String?,
            var upgrade_url: String?,
        ) : Serializable
    }
}
