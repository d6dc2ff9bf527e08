/*
 * Card that steps through equalizer presets, showing the current preset's name and image between
 * previous and next arrows. Arrow taps move only when the listener's onPrevious or onNext returns
 * true; moves wrap at either end and report the new preset through onSelect. Tapping the name or
 * image of a custom preset asks the listener to edit it. setData must supply a non-empty list
 * before any tap, since update and onClick read mData[currentIndex] directly.
 */
package com.wl.earbuds_one.weight.card

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.wl.earbuds_one.R
import com.wl.earbuds_one.app.settings.SettingsUtils
import com.wl.earbuds_one.data.model.entity.EqualizerData
import com.wl.earbuds_one.data.model.eumn.Equalizer

/**
 * Description: 均衡器卡片
 */
class EqualizerCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), Card, View.OnClickListener {

    private var mData: List<EqualizerData> = ArrayList()
    private lateinit var ivEqualizer: ImageView
    private lateinit var tvEqualizer: TextView
    private lateinit var ivPrevious: ImageView
    private lateinit var ivNext: ImageView
    private var currentIndex = 0
    /**
     * Guards initClick so the click listeners are attached once.
     */
    private var isInit = false
    private var mClickListener: OnEqualizerClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_equalizer, this)
        ivEqualizer = findViewById(R.id.iv_equalizer)!!
        tvEqualizer = findViewById(R.id.tv_equalizer)!!
        ivPrevious = findViewById(R.id.iv_previous)!!
        ivNext = findViewById(R.id.iv_next)!!
        updateUI()
    }

    /**
     * Redraws at once without resetting currentIndex, so the list must be non-empty and still hold
     * that index.
     */
    fun setData(data: List<EqualizerData>) {
        mData = data
        update()
    }

    override fun updateUI() {
        if (!isInit) {
            initClick()
        }
    }

    private fun initClick() {
        isInit = true
        ivPrevious.setOnClickListener(this)
        ivNext.setOnClickListener(this)
        tvEqualizer.setOnClickListener(this)
        ivEqualizer.setOnClickListener(this)
    }

    fun setClickListener(listener: OnEqualizerClickListener?) {
        mClickListener = listener
    }

    /**
     * Values at or past mData.size are ignored; each accepted value redraws the card.
     */
    var index: Int
        get() = currentIndex
        set(index) {
            if (index >= mData.size) return
            currentIndex = index
            update()
        }

    /**
     * With 4 presets, index 2 goes to 1 and index 0 wraps to 3; onSelect runs after the redraw.
     */
    private fun doPrevious() {
        if (index > 0) {
            index -= 1
            mClickListener?.onSelect(mData[index])
        } else {
            index = mData.size - 1
            mClickListener?.onSelect(mData[index])
        }
    }

    /**
     * index++ goes through the setter, so it redraws; with 4 presets, index 3 wraps to 0.
     */
    private fun doNext() {
        if (index < mData.size - 1) {
            index++
            mClickListener?.onSelect(mData[index])
        } else {
            index = 0
            mClickListener?.onSelect(mData[index])
        }
    }

    /**
     * Known presets get a string resource; custom slots prefer their saved name over a default;
     * any other preset shows its own title.
     */
    private fun update() {
        Log.i("CardEq", "Index:$currentIndex")
        Log.i("CardEq", mData[currentIndex].equalizer.value.toString())
        when (mData[currentIndex].equalizer.value) {
            Equalizer.ROCK.value -> tvEqualizer.text = context.getString(com.wl.resource.R.string.mode_popular)
            Equalizer.RELAX.value -> tvEqualizer.text = context.getString(com.wl.resource.R.string.mode_bass)
            Equalizer.BOOM.value -> tvEqualizer.text = context.getString(com.wl.resource.R.string.mode_bass_super)
            Equalizer.CUSTOM_1.value -> {
                tvEqualizer.text = if (SettingsUtils.eqCustome1Name.isEmpty()) {
                    context.getString(com.wl.resource.R.string.equalizer_custom)
                } else {
                    SettingsUtils.eqCustome1Name
                }
            }
            Equalizer.CUSTOM_2.value -> {
                tvEqualizer.text = if (SettingsUtils.eqCustome2Name.isEmpty()) {
                    context.getString(com.wl.resource.R.string.equalizer_custom_2)
                } else {
                    SettingsUtils.eqCustome2Name
                }
            }
            Equalizer.CUSTOM_3.value -> {
                tvEqualizer.text = if (SettingsUtils.eqCustome3Name.isEmpty()) {
                    context.getString(com.wl.resource.R.string.equalizer_custom_3)
                } else {
                    SettingsUtils.eqCustome3Name
                }
            }
            else -> {
                tvEqualizer.text = mData[currentIndex].title
            }
        }
        ivEqualizer.setImageResource(mData[currentIndex].resId)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A null listener makes the comparison false, so the arrows only move when a listener
            // returns true.
            R.id.iv_previous -> if (mClickListener?.onPrevious() == true) doPrevious()
            R.id.iv_next -> if (mClickListener?.onNext() == true) doNext()
            // Only the three custom presets can be edited; taps on other presets do nothing.
            R.id.tv_equalizer, R.id.iv_equalizer -> {
                if (mData[currentIndex].equalizer == Equalizer.CUSTOM_1 ||
                        mData[currentIndex].equalizer == Equalizer.CUSTOM_2 ||
                        mData[currentIndex].equalizer == Equalizer.CUSTOM_3) {
                    mClickListener?.onEditClick(mData[currentIndex])
                }
            }
        }
    }

    interface OnEqualizerClickListener {
        fun onPrevious(): Boolean
        fun onNext(): Boolean
        fun onSelect(equalizerData: EqualizerData)
        fun onEditClick(eqData: EqualizerData)
    }
}
