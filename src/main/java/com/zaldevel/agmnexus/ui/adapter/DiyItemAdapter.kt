/*
 * Shows a grid of dial-customisation images in which one item is marked as selected. Each row
 * loads the item's image, or a placeholder when it has none, and shows the selection mark from the
 * item's isSelected flag. Tapping an unselected item clears the flag on every element, sets it on
 * the tapped one, redraws the whole list and reports the position through selected. The list must
 * hold a single bean type, because the click handler casts every element to the tapped item's
 * type.
 */
package com.zaldevel.agmnexus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.ui.device.bean.diydial.DiyNumberFontBean
import com.zaldevel.agmnexus.ui.device.bean.diydial.DiyNumberLocationBean
import com.zaldevel.agmnexus.ui.device.bean.diydial.DiyOverlayBean
import com.zaldevel.agmnexus.ui.device.bean.diydial.DiyPointerBean
import com.zaldevel.agmnexus.utils.ImageLoader

/**
 * The list is used as given, and the selection lives in the beans' own isSelected fields, so the
 * caller sees those changes in its own objects.
 */
class DiyItemAdapter(
    private val context: Context,
    private val data: List<Any?>,  // 支持多种类型的数据
    private var selected: (Int) -> Unit
) : RecyclerView.Adapter<DiyItemAdapter.DiyOverlayViewHolder>() {

    /**
     * Views looked up once per holder from item_image: the picture, the selection mark and the
     * tappable container.
     */
    inner class DiyOverlayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var image: AppCompatImageView = view.findViewById(R.id.iv_image)
        var selectedIndicator: AppCompatImageView = view.findViewById(R.id.iv_selector)
        val itemContainer: ConstraintLayout = view.findViewById(R.id.container)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DiyOverlayViewHolder {
        // Inflated with the constructor's context; false leaves attaching the row to RecyclerView.
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false)
        return DiyOverlayViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(
        holder: DiyOverlayViewHolder,
        position: Int
    ) {
        // Elements are typed Any?, so null and unrecognised types fall through to the else branch.
        val item = data[position]

        // 根据不同的类型进行不同的处理
        when (item) {
            is DiyOverlayBean -> {
                // A null img means this option has no picture, so the placeholder resource is
                // shown instead.
                if (item.img != null) {
                    ImageLoader.with(context).load(
                        item.img
                    )
                        .into(holder.image)
                } else {
                    ImageLoader.with(context).load(R.mipmap.ic_diy_placeholder)
                        .into(holder.image)
                }

                // 显示选中状态
                holder.selectedIndicator.visibility =
                    if (item.isSelected) View.VISIBLE else View.GONE

                // 设置点击事件，标记相同类型中不同的项
                holder.itemContainer.setOnClickListener {
                    // Tapping the item that is already selected does nothing, so selected is not
                    // reported twice for the same choice.
                    if (!item.isSelected) {
                        // 取消所有项的选中状态
                        for (item in data) {
                            (item as DiyOverlayBean).isSelected = false
                        }
                        // 设置当前项为选中状态
                        (data[position] as DiyOverlayBean).isSelected = true
                        // Every row is rebound because the previously selected row can be anywhere
                        // in the list; for example, moving the selection from 0 to 4 changes the
                        // mark on both rows.
                        notifyDataSetChanged()
                        // Runs after the flags are updated, so the callback already sees the new
                        // selection in data.
                        selected(position)
                    }
                }
            }

            is DiyPointerBean -> {
                // Pointer items follow the same load, mark and single-selection steps as overlays;
                // the click loop casts every element to DiyPointerBean, so the list must hold only
                // pointers.
                if (item.img != null) {
                    ImageLoader.with(context).load(item.img)
                        .into(holder.image)
                } else {
                    ImageLoader.with(context).load(R.mipmap.ic_diy_placeholder)
                        .into(holder.image)
                }

                // 显示选中状态
                holder.selectedIndicator.visibility =
                    if (item.isSelected) View.VISIBLE else View.GONE

                // 设置点击事件，标记相同类型中不同的项
                holder.itemContainer.setOnClickListener {
                    if (!item.isSelected) {
                        // 取消所有项的选中状态
                        for (item in data) {
                            (item as DiyPointerBean).isSelected = false
                        }
                        // 设置当前项为选中状态
                        (data[position] as DiyPointerBean).isSelected = true
                        notifyDataSetChanged()
                        selected(position)
                    }
                }
            }

            is DiyNumberFontBean -> {
                // Number-font items use fontImg as their picture, and every element must be a
                // DiyNumberFontBean for the click loop's cast.
                if (item.fontImg != null) {
                    ImageLoader.with(context).load(
                        item.fontImg
                    )
                        .into(holder.image)
                } else {
                    ImageLoader.with(context).load(R.mipmap.ic_diy_placeholder)
                        .into(holder.image)
                }

                // 显示选中状态
                holder.selectedIndicator.visibility =
                    if (item.isSelected) View.VISIBLE else View.GONE

                // 设置点击事件，标记相同类型中不同的项
                holder.itemContainer.setOnClickListener {
                    if (!item.isSelected) {
                        // 取消所有项的选中状态
                        for (item in data) {
                            (item as DiyNumberFontBean).isSelected = false
                        }
                        // 设置当前项为选中状态
                        (data[position] as DiyNumberFontBean).isSelected = true
                        notifyDataSetChanged()
                        selected(position)
                    }
                }
            }

            is DiyNumberLocationBean -> {
                // Number-location items use locationImg, with the same single-selection rule and
                // every element cast to DiyNumberLocationBean.
                if (item.locationImg != null) {
                    ImageLoader.with(context).load(
                        item.locationImg
                    )  // 根据对应类型设置图片
                        .into(holder.image)
                } else {
                    ImageLoader.with(context).load(R.mipmap.ic_diy_placeholder)
                        .into(holder.image)
                }

                // 显示选中状态
                holder.selectedIndicator.visibility =
                    if (item.isSelected) View.VISIBLE else View.GONE

                // 设置点击事件，标记相同类型中不同的项
                holder.itemContainer.setOnClickListener {
                    if (!item.isSelected) {
                        // 取消所有项的选中状态
                        for (item in data) {
                            (item as DiyNumberLocationBean).isSelected = false
                        }
                        // 设置当前项为选中状态
                        (data[position] as DiyNumberLocationBean).isSelected = true
                        notifyDataSetChanged()
                        selected(position)
                    }
                }
            }

            else -> {
                // 默认处理
                ImageLoader.with(context).load(R.mipmap.ic_diy_placeholder)
                    .into(holder.image)
                // The selection mark is hidden for any item that is not one of the four bean
                // types.
                holder.selectedIndicator.visibility = View.GONE
            }
        }
    }
}
