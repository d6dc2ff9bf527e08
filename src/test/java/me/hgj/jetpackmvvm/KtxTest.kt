/*
 * Robolectric tests check two things. The first is that setting up the Ktx provider fills
 * appContext and that KtxActivityManger follows activities as they are created and destroyed. The
 * second is that appContext already holds the application inside Application.onCreate when no
 * provider is set up.
 */
package me.hgj.jetpackmvvm

import android.app.Activity
import android.app.Application
import org.robolectric.RuntimeEnvironment
import me.hgj.jetpackmvvm.base.Ktx
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.ext.lifecycle.KtxActivityManger
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class KtxTest {

    @Test
    fun providerSetsAppContextAndTracksTheActivityStack() {
        // setupContentProvider creates the provider and runs its onCreate, and only after that is
        // appContext expected to be the Robolectric application.
        Robolectric.setupContentProvider(Ktx::class.java)
        assertSame(RuntimeEnvironment.getApplication(), appContext)

        // setup() takes each activity through create, start and resume, so the later activity must
        // be current and the earlier one first.
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        val second = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(second.get(), KtxActivityManger.getCurrentActivity())
        assertSame(first.get(), KtxActivityManger.getFirstActivity())
        assertFalse(KtxActivityManger.isLast())

        // Destroying the second activity leaves one tracked activity, which makes first current
        // and isLast true.
        second.pause().stop().destroy()
        assertSame(first.get(), KtxActivityManger.getCurrentActivity())
        assertTrue(KtxActivityManger.isLast())
        first.pause().stop().destroy()
        // Once both are destroyed, no current activity is left.
        assertNull(KtxActivityManger.getCurrentActivity())
    }
}

class ProbeApplication : Application() {
    var seen: Application? = null

    override fun onCreate() {
        super.onCreate()
        // This reads appContext after super.onCreate, while the application is still starting.
        seen = appContext
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ProbeApplication::class)
class AppContextTest {

    @Test
    fun appContextIsReadyInApplicationOnCreateWithoutTheProvider() {
        // The @Config application makes Robolectric create ProbeApplication, so this cast holds.
        val app = RuntimeEnvironment.getApplication() as ProbeApplication
        assertSame(app, app.seen)
    }
}
