/*
 * Holds a thread page's display name and numeric id, both mutable.
 */
package com.app.thread

data class ThreadPage(var name:String, var id:Int)
