/*
 * Shows a vertical, banner-style strip of text messages that the user can tap or close. addMessage
 * and removeMessage change messageList, then refreshBanner picks the visibility and auto-rotation
 * from the list size. MessageAdapter is built on that same list and reads this view's redWarning,
 * enabledFlag and bannerCloseListener each time it binds an item. Taps on an item go to the
 * BannerCloseListener. A tap on the whole banner goes to the OnBannerListener.
 */
package com.zaldevel.agmnexus.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnBannerListener
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.expansion.getViewThemeColor
import app.ui.binding.BannerBinding
import app.ui.binding.MessageItemBinding

class MessageView @JvmOverloads constructor(content: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(content, attrs, defStyleAttr) {

    /**
     * Bound to the inflated banner layout; its content view is the container whose background and
     * height are changed.
     */
    private val binding: BannerBinding

    /**
     * The list the adapter was built on. Changing it directly, instead of through addMessage or
     * removeMessage, skips refreshBanner, so visibility and rotation will not update.
     */
    val messageList: MutableList<MessageData> = mutableListOf()

    /**
     * Read in onBindView to choose the text colour, so a change only affects items bound after it.
     */
    private var redWarning = false

    /**
     * Mirrors setEnabled. The click handlers check it at click time, so disabling suppresses
     * callbacks without rebinding items.
     */
    private var enabledFlag = true

    private var bannerCloseListener: BannerCloseListener<MessageData>? = null

    private var bannerListener: OnBannerListener<MessageData>? = null

    init {
        binding = BannerBinding.bind(LayoutInflater.from(content).inflate(R.layout.banner, this))
        // Skipped in the layout editor, so previews do not run the banner setup;
        // setRedWarning(false) gives the initial gray background.
        if (!isInEditMode) {
            initBanner()
            setRedWarning(false)
        }
    }

    /**
     * Rotation is off until refreshBanner sees two or more messages, and swiping is disabled so
     * pages change only by rotation; the strip starts hidden because the list is empty.
     */
    private fun initBanner() {
        val messageAdapter = MessageAdapter(messageList)
        binding.banner.setAdapter(messageAdapter)
            .setOrientation(VERTICAL)
            .isAutoLoop(false)
            .setUserInputEnabled(false)
            .setOnBannerListener { data, position ->
                bannerListener?.OnBannerClick(data as MessageData, position)
            }
        binding.root.visibility = GONE
    }

    /**
     * The list size picks the mode: 0 hides the strip, 1 shows it static, and 2 or more rotate
     * every 5000 ms with a 1000 ms scroll. For example, adding a second message switches from
     * static to rotating.
     */
    private fun refreshBanner() {
        when (messageList.size) {
            0 -> {
                binding.root.visibility = GONE
            }

            1 -> {
                binding.root.visibility = VISIBLE
                binding.banner.isAutoLoop(false).stop()
            }

            else -> {
                binding.root.visibility = VISIBLE
                binding.banner
                    .isAutoLoop(true)       // 开启是否自动轮播
                    .setLoopTime(5000)       // 轮播时间间隔
                    .setScrollTime(1000)     // 轮播时间超过时间,会执行的页面滚动间隔,值越大,滚动越慢
                    .start()
            }
        }
        // Runs in every branch, including the empty one, so the banner's data always follows the
        // list.
        binding.banner.setDatas(messageList)
    }

    fun addLifecycleObserver(owner: LifecycleOwner) {
        binding.banner.addBannerLifecycleObserver(owner)
    }

    /**
     * Duplicates are judged by content only, with a linear scan. A message whose content matches
     * an existing one is dropped even if its messageId differs, but the banner still refreshes.
     */
    fun addMessage(newItem: MessageData) {
        var refresh = true
        for (item in messageList) {
            if (TextUtils.equals(item.content, newItem.content)) {
                // 如果消息内容重复则不显示
                refresh = false
                break
            }
        }
        if (refresh) {
            messageList.add(newItem)
        }
        refreshBanner()
    }

    /**
     * Only the first message with this id is removed. If none matches, the list is unchanged and
     * the banner is still refreshed.
     */
    fun removeMessage(messageId: Int) {
        val find = messageList.find { it.messageId == messageId }
        find?.let {
            messageList.remove(find)
        }
        refreshBanner()
    }

    fun setBannerHeight(dp: Float) {
        // The params are reassigned after editing so the view picks up the new height, in pixels
        // from dp.
        val layoutParams = binding.content.layoutParams
        layoutParams.height = SizeUtils.dp2px(dp)
        binding.content.layoutParams = layoutParams
    }

    /**
     * Also stores the flag that the adapter's click handlers check.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        enabledFlag = enabled
    }

    /**
     * Only the background is swapped here; the text colour follows on the next bind.
     */
    fun setRedWarning(isRedWarning: Boolean) {
        redWarning = isRedWarning
        val drawable = if (isRedWarning) {
            R.drawable.solid_red_back_12dp
        } else {
            R.drawable.solid_gray_back_12dp
        }
        binding.content.background = ContextCompat.getDrawable(context, drawable)
    }

    fun setBannerCloseListener(bannerCloseListener: BannerCloseListener<MessageData>) {
        this.bannerCloseListener = bannerCloseListener
    }

    fun setBannerListener(listener: OnBannerListener<MessageData>) {
        this.bannerListener = listener
    }

    /**
     * onItemClick fires for taps on the item root, icon or text; onCloseClick fires only for the
     * close button.
     */
    interface BannerCloseListener<T> {
        fun onItemClick(data: T, position: Int)
        fun onCloseClick(data: T, position: Int)
    }

    /**
     * content is the duplicate key for addMessage and messageId is the key for removeMessage.
     */
    data class MessageData(
        val messageId: Int,
        val content: String,
        val isShowClose: Boolean = true,
        val closeRes: Int = R.drawable.close,
        val isShowIcon: Boolean = true,
        val iconRes: Int = R.drawable.ic_baseline_notifi_24
    )

    /**
     * An inner class, so binding can read the outer view's warning flag, enabled flag and
     * listener.
     */
    inner class MessageAdapter(mDatas: MutableList<MessageData>) :
        BannerAdapter<MessageData, MessageAdapter.MessageViewHolder>(mDatas) {

        inner class MessageViewHolder(layout: View) : RecyclerView.ViewHolder(layout) {
            val binding: MessageItemBinding = MessageItemBinding.bind(layout)
        }

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): MessageViewHolder {
            val layout = LayoutInflater.from(parent?.context).inflate(R.layout.message_item, parent, false)
            return MessageViewHolder(layout)
        }

        override fun onBindView(holder: MessageViewHolder?, data: MessageData?, position: Int, size: Int) {
            if (redWarning) {
                holder?.binding?.text?.setTextColor(Color.WHITE)
            } else {
                holder?.binding?.text?.setTextColor(this@MessageView.getViewThemeColor(R.attr.app_color_text))
            }
            holder?.binding?.text?.text = data?.content
            holder?.binding?.text?.isSelected = true
            // Visibility and images follow the per-message flags; the drawables load only when
            // data is non-null.
            holder?.binding?.closeButton?.visibility = if (data?.isShowClose == true) VISIBLE else GONE
            data?.let { holder?.binding?.closeButton?.setImageDrawable(ContextCompat.getDrawable(this@MessageView.context, data.closeRes))  }
            holder?.binding?.icon?.visibility = if (data?.isShowIcon == true) VISIBLE else GONE
            data?.let { holder?.binding?.icon?.setImageDrawable(ContextCompat.getDrawable(this@MessageView.context, data.iconRes))  }
            // Debounced listeners are set again on every bind, so they capture this item's data
            // and position.
            ClickUtils.applySingleDebouncing(holder?.binding?.closeButton) {
                if (enabledFlag) {
                    data?.let {
                        bannerCloseListener?.onCloseClick(data, position)
                    }
                }
            }
            ClickUtils.applySingleDebouncing(holder?.binding?.root) {
                if (enabledFlag) {
                    data?.let {
                        bannerCloseListener?.onItemClick(data, position)
                    }
                }
            }
            ClickUtils.applySingleDebouncing(holder?.binding?.icon) {
                if (enabledFlag) {
                    data?.let {
                        bannerCloseListener?.onItemClick(data, position)
                    }
                }
            }
            ClickUtils.applySingleDebouncing(holder?.binding?.text) {
                if (enabledFlag) {
                    data?.let {
                        bannerCloseListener?.onItemClick(data, position)
                    }
                }
            }
        }

    }

}
