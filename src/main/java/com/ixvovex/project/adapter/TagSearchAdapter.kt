package com.ixvovex.project.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter
import top.renvaza.duanju.R

class TagSearchAdapter(context: Context) : BaseTagAdapter<String,TextView>(context)
{
    /**
     * The item is nullable, and the TextView shows an empty text when it is null. Only the layout
     * id differs from the other string tag adapters.
     */
    override fun convert(textView: TextView, item: String?, position: Int) {
        textView.text=item
    }

    override fun newViewHolder(convertView: View): TextView {
        return convertView.findViewById<View>(R.id.tv_tag_item) as TextView
    }

    override fun getLayoutId(): Int {
       return R.layout.adapter_item_tag_search
    }
}
