/*
 * Persists user settings in the MMKV store with ID "settings". Each property is a delegate that
 * reads or writes its own key whenever it is accessed, and it returns its default until it is
 * first written.
 */
package com.wl.earbuds_one.app.settings

import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvInt
import com.dylanc.mmkv.mmkvString
import com.tencent.mmkv.MMKV
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.data.model.eumn.Restrict

object SettingsUtils: MMKVOwner {
    override val kv: MMKV
        get() = MMKV.mmkvWithID("settings")

    //隐私条款是否同意
    var isAgree by mmkvBool(false)

    //新手引导是否完成
    var isGuideFinish by mmkvBool(true)

    //选择的语言
    var language by mmkvString("")

    //最后一次的固件随机码
    var lastRandomCode by mmkvString("")

    /**
     * 最后一次的固件MD5码，用于判断是否是同一个固件升级完成了，用于耳机升级后断电重启耳机，然后再链接APP做升级完成的提示操作
     */
    var lastFileMd5 by mmkvString("")

    /**
     * 扫描和定位的提示弹窗是否忽略
     */
     var scanIgnore by mmkvBool(false)
    var locationIgnore by mmkvBool(false)
    /**
     * Defaults to the value of the ROCK equalizer until a mode is saved.
     */
    var equalizerModeId by mmkvInt(Equalizer.ROCK.value)
    var equalizerConfigList by mmkvString("")
    var eqCustome1Name by mmkvString("")
    var eqCustome2Name by mmkvString("")
    var eqCustome3Name by mmkvString("")
    /**
     * Defaults to the value of the RESTRICT_80 level.
     */
    var restrictVolume by mmkvInt(Restrict.RESTRICT_80.value)
}
