package me.hgj.jetpackmvvm.base

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import me.hgj.jetpackmvvm.ext.lifecycle.KtxActivityManger

private var sApplication: Application? = null

/**
 * The running Application, installed by [Ktx] before Application.onCreate. A host that creates
 * manifest providers late or never (Robolectric) installs it here on first read, from
 * ActivityThread.
 */
val appContext: Application
    get() {
        val current = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application?
        if (current != null && current !== sApplication) install(current)
        return sApplication ?: throw IllegalStateException("no Application yet")
    }

/**
 * Makes [application] the app context and feeds its activities to [KtxActivityManger], whose
 * stack starts empty for a new Application.
 */
private fun install(application: Application) {
    if (application === sApplication) return
    sApplication = application
    KtxActivityManger.clear()
    application.registerActivityLifecycleCallbacks(KtxLifeCycleCallBack())
}

/**
 * Declared in the manifest, so the system creates it before Application.onCreate: it sets
 * [appContext] and keeps [KtxActivityManger]'s activity stack.
 */
class Ktx : ContentProvider() {

    override fun onCreate(): Boolean {
        install(context!!.applicationContext as Application)
        return true
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?
    ): Int = 0
}

private class KtxLifeCycleCallBack : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        KtxActivityManger.pushActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        KtxActivityManger.popActivity(activity)
    }
}
