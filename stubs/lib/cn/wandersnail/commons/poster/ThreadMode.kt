// Stands in for the wandersnail commons library's poster ThreadMode (not served by any registry).
package cn.wandersnail.commons.poster

/** Thread an observer method runs on: the main looper, or the library's ordered background thread. */
enum class ThreadMode {
    MAIN,
    BACKGROUND
}
