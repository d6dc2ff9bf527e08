/*
 * Process entry point that forwards the Android application lifecycle to a list of module
 * lifecycle handlers and then initializes the Utils helper library with this application.
 */
package com.wl.oneodio

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.wl.earbuds_one.app.EarbudsAppLifecycles
import me.hgj.jetpackmvvm.base.IModuleAppLifecycles

class OneodioApplication : Application() {



    private val mModuleLifecycles : MutableList<IModuleAppLifecycles> = mutableListOf()

    /**
     * Filled at construction so the handlers already exist when attachBaseContext runs, which
     * comes before onCreate.
     */
    init {
        mModuleLifecycles.apply {
            add(EarbudsAppLifecycles())
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        mModuleLifecycles.forEach { it.attachBaseContext(base) }

    }

    override fun onCreate() {
        super.onCreate()
        mModuleLifecycles.forEach { it.onCreate(this) }
        Utils.init(this)

    }

    override fun onTerminate() {
        super.onTerminate()
        mModuleLifecycles.forEach { it.onTerminal(this) }
    }
}
