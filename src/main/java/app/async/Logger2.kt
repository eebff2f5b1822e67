package app.async

import android.util.Log

/**
 * Static logger for the wrapper library: each call writes one line to android.util.Log under the
 * given tag (`a` and `log` at verbose, `error` at error level).
 */
object Logger2 {

    enum class Category { Web, Push, Location, Other }

    @JvmStatic
    fun i(tag: String?, message: String?) = Log.i(tag, message.toString())

    @JvmStatic
    fun d(tag: String?, message: String?) = Log.d(tag, message.toString())

    @JvmStatic
    fun a(tag: String?, message: String?) = Log.v(tag, message.toString())

    @JvmStatic
    fun log(tag: String?, message: String?) = Log.v(tag, message.toString())

    @JvmStatic
    fun error(tag: String?, message: String?) = Log.e(tag, message.toString())

    @JvmStatic
    @JvmOverloads
    fun e(tag: String?, message: String?, error: Throwable? = null) = Log.e(tag, message.toString(), error)
}
