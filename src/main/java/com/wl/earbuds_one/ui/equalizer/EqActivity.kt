/*
 * Loads the saved equalizer presets from a JSON string in settings and picks the one whose
 * equalizer value equals the "EQ_ID" intent extra. It then shows that preset's seven band levels
 * in an EqualizerView. Every level change the view reports is sent straight to the earbuds through
 * setEq, so edits are heard live. The popup menu switches presets by reloading the list and
 * refilling the view, and reset loads a no-argument EqualizerPoint. Confirm writes the levels and
 * typed name into the list, saves the whole list back to settings, stores the name for CUSTOM_1 to
 * CUSTOM_3 slots, and closes.
 */
package com.wl.earbuds_one.ui.equalizer

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.base.BaseActivity
import com.wl.earbuds_one.bluetooth.earbuds.setEq
import com.wl.earbuds_one.data.model.entity.CustomEqBean
import com.wl.earbuds_one.data.model.entity.EqualizerData
import com.wl.earbuds_one.data.model.entity.EqualizerPoint
import com.wl.earbuds_one.data.model.eumn.Equalizer
import com.wl.earbuds_one.databinding.ActivityDeviceEqBinding
import com.wl.earbuds_one.utils.generateEqSpinnerData
import com.wl.earbuds_one.utils.ext.initClose
import com.wl.earbuds_one.utils.ext.mlog
import com.wl.earbuds_one.weight.EqualizerView
import com.wl.earbuds_one.weight.PopListMenuWindow

class EqActivity : BaseActivity<EqViewModel, ActivityDeviceEqBinding>(), View.OnClickListener,
    PopListMenuWindow.ListMenuClickListener {
    /**
     * The preset being edited. It is an element of listEqualizerData and is null when no preset
     * matches eqId. The band listener and savePoint use `!!`, so it must be set before any level
     * change.
     */
    var eqData: EqualizerData? = null
    /**
     * Stays -1 when the extra is missing, and that matches only a preset whose value is -1.
     */
    private var eqId: Int = -1
    /**
     * Assigned only in refreshEqData, which must run before findEqById, updateCustomEqName or
     * matchResIdData.
     */
    private lateinit var listEqualizerData: List<EqualizerData>
    /**
     * The popup lists these same objects, so the names that updateCustomEqName writes show up in
     * the menu.
     */
    private val eqCustomData: List<CustomEqBean> by lazy {
        generateEqSpinnerData(this)
    }
    private val popListWindow: PopListMenuWindow by lazy {
        PopListMenuWindow(this, eqCustomData, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        init()
    }

    private fun init() {
        eqId = intent.getIntExtra("EQ_ID", -1)
        // Done first because init closes the activity when no preset matches, before any view
        // setup.
        refreshEqData()
        if (eqData != null) {
            initTitle()
            // Touching equalizerView forces its lazy setup (bands, labels, listener, draw) before
            // levels are loaded into it.
            equalizerView.let {
                addListener()
                initEqualizerView()
                updateCustomEqName()
            }
        } else {
            finish()
        }
    }

    /**
     * Copies each matching preset's stored title onto the menu item with the same eqId. Items
     * without a match keep their generated name.
     */
    private fun updateCustomEqName() {
        eqCustomData.forEach {
            val data = listEqualizerData.find { equalizer ->
                equalizer.equalizer.value == it.eqId
            }
            if (data != null) {
                it.name = data.title
            }
        }
    }

    private fun refreshEqData() {
        listEqualizerData = Gson().fromJson<List<EqualizerData>>(
            SettingsUtils.equalizerConfigList,
            object : TypeToken<List<EqualizerData>>() {}.type
        )

        eqData = findEqById(eqId)
    }

    private fun initTitle() {
        mDatabind.toolbar.toolbar.initClose(getString(com.wl.resource.R.string.custom_set)) {
            finish()
        }
    }

    /**
     * The seven band labels match the size-7 checks in the listener and in savePoint, since
     * EqualizerPoint is built from exactly seven levels.
     */
    val equalizerView: EqualizerView by lazy {
        mDatabind.equalizerEditor.apply {

            val bands = ArrayList<String>()
            bands.add("60")
            bands.add("150")
            bands.add("400")
            bands.add("1k")
            bands.add("3k")
            bands.add("7k")
            bands.add("15k")

            setBands(bands)

            val yAxis: MutableList<String> = ArrayList()
            yAxis.add("6")
            yAxis.add("0")
            yAxis.add("-6")
            setYLabels(yAxis)
            // 12 -> 0, 0 -> -12
            max = 12
            setBandListener(object : EqualizerView.EventListener {
                override fun onBandLevelChanged(bandId: Int, level: Int, fromUser: Boolean) {
                    mlog("bandId: $bandId, level: $level, fromUser: $fromUser")
                    super.onBandLevelChanged(bandId, level, fromUser)
                    // Any list size other than seven is ignored, so nothing is sent.
                    var levelList = levelList
                    if (levelList.size != 7) {
                        return
                    }
                    // fromUser is not checked, so every change the view reports, whether or not
                    // the user made it, goes to the earbuds.
                    eqData!!.let {
                        setEq(
                            it.equalizer, EqualizerPoint(
                                levelList[0],
                                levelList[1],
                                levelList[2],
                                levelList[3],
                                levelList[4],
                                levelList[5],
                                levelList[6]
                            )
                        )
                    }
                }
            })

        }.also { it.draw() }
    }

    private fun addListener() {
        mDatabind.apply {
            arrowDownMenu.setOnClickListener(this@EqActivity)
            resetBtn.setOnClickListener(this@EqActivity)
            btnConfirm.setOnClickListener(this@EqActivity)
        }
    }

    private fun initEqualizerView() {
        // Also runs after a menu choice, when eqData may have become null, and then closes the
        // activity.
        if (eqData != null) {
            initCustomName()
            if (eqData?.equalizerPoint != null) {
                equalizerView.setLevelList(eqData?.equalizerPoint!!.toList(), true)
            } else {
                // A preset saved without points falls back to a no-argument EqualizerPoint.
                equalizerView.setLevelList(EqualizerPoint().toList(), true)
            }
        } else {
            finish()
        }
    }

    private fun initCustomName() {
        eqData?.let {
            // Only the three custom slots set the name field, using the saved name or a default
            // string when it is empty. Other presets leave the field's text as it was.
            if (it.equalizer.value == Equalizer.CUSTOM_1.value) {
                if (SettingsUtils.eqCustome1Name.isNotEmpty()) {
                    mDatabind.customName.setText(
                        SettingsUtils.eqCustome1Name)
                } else {
                    mDatabind.customName.setText(
                        getString(com.wl.resource.R.string.equalizer_custom))
                }
            } else if (it.equalizer.value == Equalizer.CUSTOM_2.value) {
                if (SettingsUtils.eqCustome2Name.isNotEmpty()) {
                    mDatabind.customName.setText(SettingsUtils.eqCustome2Name)
                } else {
                    mDatabind.customName.setText(getString(com.wl.resource.R.string.equalizer_custom_2))
                }
            } else if (it.equalizer.value == Equalizer.CUSTOM_3.value) {
                if (SettingsUtils.eqCustome3Name.isNotEmpty()) {
                    mDatabind.customName.setText(SettingsUtils.eqCustome3Name)
                } else {
                    mDatabind.customName.setText(getString(com.wl.resource.R.string.equalizer_custom_3))
                }
            }

        }
    }

    private fun findEqById(equalizerValue: Int): EqualizerData? {
        return listEqualizerData.find { it.equalizer.value == equalizerValue }
    }


    override fun createObserver() {
        super.createObserver()
    }

    //region 点击事件
    override fun onClick(v: View) {
        when (v.id) {
            // The menu is anchored to the name field.
            R.id.arrow_down_menu -> popListWindow.show(mDatabind.customName)

            R.id.reset_btn -> {
                // This changes only the view and, through the listener, the earbuds. Nothing is
                // stored until confirm.
                equalizerView.setLevelList(EqualizerPoint().toList())
            }

            R.id.btn_confirm -> {
                savePoint()
            }
        }
    }
    //endregion

    override fun menuClick(dataItem: CustomEqBean) {
        // If the chosen eqId matches no preset, eqData becomes null and initEqualizerView closes
        // the activity.
        eqId = dataItem.eqId
        mDatabind.customName.setText(dataItem.name)
        // Re-reads settings, so the new preset's levels come from stored data and not from unsaved
        // edits.
        refreshEqData()
        initEqualizerView()
    }

    private fun savePoint() {
        val customName = mDatabind.customName.text.toString()
        // An empty field clears the title.
        if (customName.isEmpty()) {
            eqData?.title = ""
        } else {
            eqData?.title = customName
        }
        var levelList = equalizerView.levelList
        // Returning here leaves the new title on eqData only in memory. Nothing is persisted and
        // the activity stays open.
        if (levelList.size != 7) {
            return
        }
        var eqPoint = EqualizerPoint(
            levelList[0],
            levelList[1],
            levelList[2],
            levelList[3],
            levelList[4],
            levelList[5],
            levelList[6]
        )
        eqData!!.let {
            setEq(
                it.equalizer, eqPoint
            )
        }
        eqData!!.let {
            it.equalizerPoint = eqPoint
        }
        // 更新数据，判断是否有自定义名称
        // 更新titleName
        matchResIdData(eqData!!)
    }

    /**
     * 匹配save类型的名字ID
     */
    private fun matchResIdData(eqData: EqualizerData) {
        // eqData comes from this list, so for that element the copy rewrites its own values. Any
        // other entry with the same value also gets them.
        listEqualizerData.forEach {
            if (it.equalizer.value == eqData.equalizer.value) {
                it.equalizerPoint = eqData.equalizerPoint
                it.title = eqData.title
            }
        }
        // The whole list is rewritten, which is the string refreshEqData parses next time.
        SettingsUtils.equalizerConfigList = GsonUtils.toJson(listEqualizerData)
        saveEqCustomeName(eqData)
        finish()
    }

    /**
     * Only the custom slots keep the name in a separate setting. Other presets keep their title
     * only in the list.
     */
    private fun saveEqCustomeName(eqData: EqualizerData) {
        if (eqData.equalizer.value == Equalizer.CUSTOM_1.value) {
            SettingsUtils.eqCustome1Name = eqData.title
        } else if (eqData.equalizer.value == Equalizer.CUSTOM_2.value) {
            SettingsUtils.eqCustome2Name = eqData.title
        } else if (eqData.equalizer.value == Equalizer.CUSTOM_3.value) {
            SettingsUtils.eqCustome3Name = eqData.title
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
