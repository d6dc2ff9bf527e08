/*
 * Shows the custom equalizer entries as a dropdown list; tapping a row hands that entry to
 * ListMenuClickListener and closes the popup. The lazy binding and adapter are both forced in
 * init, so the popup is fully built on construction, and refreshData rebinds the rows so renamed
 * custom presets show their new names.
 */
package com.wl.earbuds_one.weight

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.wl.earbuds_one.data.model.entity.CustomEqBean
import com.wl.earbuds_one.databinding.MenuListWindowBinding

class PopListMenuWindow(private val activity: Activity,
                        private val listMenuData: List<CustomEqBean>,
                        private val listener: ListMenuClickListener) : PopupWindow(activity) {

    val binding by lazy { MenuListWindowBinding.inflate(LayoutInflater.from(activity)) }
    private val menuAdapter by lazy {
        PopMenuAdapter(listMenuData).apply {
            setOnItemClickListener { adapter, view, position ->
                listener.menuClick(listMenuData[position])
                dismiss()
            }
        }
    }

    init {
        contentView = binding.root
        initView()
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isFocusable = true
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0))
    }

    private fun initView() {
        binding.listMenu.adapter = menuAdapter
        binding.listMenu.layoutManager = LinearLayoutManager(activity)
    }

    fun show(view: View) {
        // Without a window token the activity's window is not attached, and the call is skipped.
        if (activity.window.decorView.windowToken != null) {
            showAsDropDown(view, 0, 20)
        }
    }

    fun refreshData() {
        menuAdapter.notifyDataSetChanged()
    }

    interface ListMenuClickListener {
        fun menuClick(dataItem: CustomEqBean)
    }
}
