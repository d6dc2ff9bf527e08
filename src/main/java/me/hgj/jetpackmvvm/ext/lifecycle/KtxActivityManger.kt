package me.hgj.jetpackmvvm.ext.lifecycle

import android.app.Activity

/**
 * The stack of created, not yet destroyed activities, oldest first.
 */
object KtxActivityManger {

    /**
     * Activities stay referenced here until popActivity, so every push needs a matching pop.
     */
    private val mActivityList = mutableListOf<Activity>()

    fun pushActivity(activity: Activity) {
        // Removed first so a re-pushed activity moves to the top and is never listed twice.
        mActivityList.remove(activity)
        mActivityList.add(activity)
    }

    fun popActivity(activity: Activity) {
        mActivityList.remove(activity)
    }

    internal fun clear() {
        mActivityList.clear()
    }

    fun getCurrentActivity(): Activity? = mActivityList.lastOrNull()

    fun getFirstActivity(): Activity? = mActivityList.firstOrNull()

    /**
     * True when at most one activity is left.
     */
    fun isLast(): Boolean = mActivityList.size <= 1
}
