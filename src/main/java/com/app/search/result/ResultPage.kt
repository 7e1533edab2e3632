/*
 * Holds a result page's title and type, both of which can be changed.
 */
package com.app.search.result

data class ResultPage(var pageTitle: String, var pageType: Int) {
}
