/*
 * Checks the defaults on an empty MMKV store. It then checks that written settings come back after
 * MMKV is initialized again on the same directory, as after an app restart.
 */
package com.wl.earbuds_one.app.settings

import com.tencent.mmkv.MMKV
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.data.model.eumn.Restrict
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsUtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both initialize calls use this root, so the second reopens the files the first wrote.
     */
    private val root = "${app.filesDir.absolutePath}/mmkv"

    @Test
    fun settingsSurviveRestart() {
        MMKV.initialize(app, root)
        assertFalse(SettingsUtils.isAgree)
        assertEquals("", SettingsUtils.language)
        assertEquals(Equalizer.ROCK.value, SettingsUtils.equalizerModeId)
        assertEquals(Restrict.RESTRICT_80.value, SettingsUtils.restrictVolume)
        assertTrue(ConfigUtils.eqEnable)

        SettingsUtils.isAgree = true
        SettingsUtils.language = "zh"
        // A raw string, so \n stays a backslash and an n; the non-ASCII text and the JSON must
        // come back unchanged.
        SettingsUtils.equalizerConfigList = """[{"title":"自定义 1","point":"6=7\n"}]"""
        SettingsUtils.equalizerModeId = Equalizer.CUSTOM_2.value
        ConfigUtils.eqEnable = false

        MMKV.initialize(app, root)
        assertTrue(SettingsUtils.isAgree)
        assertEquals("zh", SettingsUtils.language)
        assertEquals("""[{"title":"自定义 1","point":"6=7\n"}]""", SettingsUtils.equalizerConfigList)
        assertEquals(Equalizer.CUSTOM_2.value, SettingsUtils.equalizerModeId)
        assertFalse(ConfigUtils.eqEnable)
        // Never written, so these still read their defaults after the reload.
        assertTrue(ConfigUtils.dualEnable)
        assertEquals(Restrict.RESTRICT_80.value, SettingsUtils.restrictVolume)
    }
}
