/*
 * Shows a bottom sheet listing playback speeds and reports which one the user picks. init inflates
 * the layout, wires the close icon, fills the list and stretches the sheet to full width.
 * show(speed) opens the sheet and marks the entry whose speed equals the given one. Tapping an
 * entry marks only that entry, passes it to onSelectListener and closes the sheet. Both callbacks
 * are read from the Builder when the click happens.
 */
package com.ixvovex.project.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.ixvovex.project.adapter.SpeedAdapter
import com.ixvovex.project.bean.SpeedInfo
import com.ixvovex.project.util.click
import top.renvaza.duanju.databinding.DialogSpeedBinding

class SpeedDialog private constructor(
    private val context: Context,
    private val builder: Builder
) {

    private val binding = DialogSpeedBinding.inflate(LayoutInflater.from(context))
    private val dialog = BottomSheet(context)
    private var adapter = SpeedAdapter()

    init {
        dialog.setContentView(binding.root)
        setupListeners()
        initList()
        setupDialog()
    }


    private fun setupDialog() {
        // Uses full width and content height.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initList() {
        binding.rvSpeed.layoutManager = LinearLayoutManager(context)
        binding.rvSpeed.adapter = adapter
        // Clears every flag first, so exactly one entry is marked after a tap. The listener
        // receives the adapter's own item.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEach {
                it.isSelect = false
            }
            adapter.data.get(position).isSelect = true
            adapter.notifyDataSetChanged()
            builder.onSelectListener?.invoke(adapter.data.get(position))
            dialog.dismiss()
        }

        // Ids run 0 to 6 from fastest to slowest, and each label matches its speed value.
        val dataList = arrayListOf(
            SpeedInfo(0, 3f, false, "3.0x"),
            SpeedInfo(1, 2f, false, "2.0x"),
            SpeedInfo(2, 1.75f, false, "1.75x"),
            SpeedInfo(3, 1.5f, false, "1.5x"),
            SpeedInfo(4, 1.25f, false, "1.25x"),
            SpeedInfo(5, 1f, true, "1.0x"),
            SpeedInfo(6, 0.75f, true, "0.75x"),
        )
        adapter.setList(dataList)
    }

    private fun setupListeners() {
        binding.apply {
            ivClose.click {
                builder.onCloseListener?.invoke()
                dialog.dismiss()
            }
        }
    }

    /**
     * Matching uses exact float equality. For example, 1.5f marks only the "1.5x" entry, and a
     * speed that is not in the list leaves nothing marked.
     */
    fun show(speed: SpeedInfo){
        dialog.show()
        adapter.data.forEach {
            it.isSelect = it.speed == speed.speed
        }
        adapter.notifyDataSetChanged()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    class Builder(private val context: Context) {
        var onCloseListener: (() -> Unit)? = null
        var onSelectListener: ((speedInfo: SpeedInfo) -> Unit)? = null

        fun setOnCloseListener(listener: () -> Unit) = apply {
            this.onCloseListener = listener
        }

        fun setOnSelectListener(listener: (speedInfo: SpeedInfo) -> Unit) = apply {
            this.onSelectListener = listener
        }

        fun build() = SpeedDialog(context, this)
    }
}
