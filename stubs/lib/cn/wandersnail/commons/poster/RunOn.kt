// Stands in for the wandersnail commons library's poster RunOn annotation (not served by any registry).
package cn.wandersnail.commons.poster

/** Marks an observer method with the thread it must run on, overriding the manager's default mode. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RunOn(val value: ThreadMode)
