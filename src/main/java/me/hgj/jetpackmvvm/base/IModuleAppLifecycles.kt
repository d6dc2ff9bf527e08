/*
 * Declares the hooks a module implements to receive attachBaseContext, onCreate and onTerminal
 * calls passed on from the Application.
 */
package me.hgj.jetpackmvvm.base

import android.app.Application
import android.content.Context

/**
 * Module: Application的生命周期代理接口,Application的生命周期将在此接口回调
 */
interface IModuleAppLifecycles {

    fun attachBaseContext(base: Context)

    fun onCreate(application: Application)


    fun onTerminal(application: Application)

}
