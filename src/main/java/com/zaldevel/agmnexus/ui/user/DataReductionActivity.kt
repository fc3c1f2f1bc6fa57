/*
 * Builds a menu of linked services from two parallel resource arrays, one of titles and one of
 * icons, and opens a detail screen for the tapped entry. initView sets the title and calls
 * populateItems. populateItems fills items, filters each entry through isItemEnabled against the
 * device settings read once at construction, and inflates one row per entry that passes. Each
 * row's click handler matches the row's displayed text against string resources to choose the
 * target activity, so the title text is the only link between a row and its action.
 */
package com.zaldevel.agmnexus.ui.user

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseViewModel
import app.ui.binding.TitleContainerBinding
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.view.CustomMaterialSwitch

class DataReductionActivity : BaseActivity<TitleContainerBinding, BaseViewModel>(
    TitleContainerBinding::inflate, BaseViewModel::class.java
), View.OnClickListener {

    /**
     * One menu entry. The icon resource id defaults to 0 and the title to an empty string until
     * populateItems fills them.
     */
    class Bean {
        @DrawableRes
        var iconRes: Int = 0
        var title: String = ""
    }

    private val items = mutableListOf<Bean>()

    /**
     * Read once when the activity is constructed. A null value makes isItemEnabled show every
     * entry.
     */
    private val deviceSetting = Global.getDeviceSettingBean()


    // Service items are shown only when the device settings enable them
    private fun isItemEnabled(title: String): Boolean {
        return when (deviceSetting) {
            null -> {
                true
            }

            else -> {
                // With settings present and strava false, the Strava row is hidden, while any
                // title matching neither string is still shown.
                when (title) {
                    getString(R.string.health_connect) -> {
                        deviceSetting?.settingsRelated?.googleFit == true
                    }

                    getString(R.string.strava) -> {
                        deviceSetting?.settingsRelated?.strava == true
                    }

                    else -> {
                        true
                    }
                }
            }
        }
    }

    private fun populateItems() {
        // Removes earlier rows so that a repeated call does not stack duplicate views in the
        // panel.
        binding.contentPanel.removeAllViews()
        val titles = resources.getStringArray(R.array.data_reduction_titles)
        val icons = resources.obtainTypedArray(R.array.data_reduction_icons)

        // The loop is bounded by the icon array's length, so the titles array must have at least
        // as many entries or titles[i] throws.
        for (i in 0 until icons.length()) {
            items.add(Bean().apply {
                // If the entry at i is not a resource reference, getResourceId returns the
                // fallback 0.
                iconRes = icons.getResourceId(i, 0)
                title = titles[i]
            })
        }
        // The typed array is recycled only after every resource id has been copied into items.
        icons.recycle()
        for (index in items.indices) {
            if (isItemEnabled(items[index].title)) {
                val item = View.inflate(this, R.layout.item_set_center, null)
                val icon = item.findViewById<ImageView>(com.youth.banner.R.id.icon)
                val arrow = item.findViewById<ImageView>(R.id.arrow)
                val content = item.findViewById<TextView>(R.id.content)
                val svToSwitch = item.findViewById<CustomMaterialSwitch>(R.id.sv_to_switch)
                icon.background = ContextCompat.getDrawable(this, items[index].iconRes)
                content.text = items[index].title
                // In right-to-left layouts the title is aligned to the end edge, which is the
                // visual right-to-left start.
                if (this.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    content.gravity = Gravity.CENTER_VERTICAL or Gravity.END
                }

                // The switch is hidden and the arrow shown because these rows only navigate.
                svToSwitch.visibility = View.GONE
                arrow.visibility = View.VISIBLE
                // The row's content TextView is passed along so that the handler can read the
                // title the row displays.
                setOnClickListeners({ onItemClicked(content, this, it) }, item)
                binding.contentPanel.addView(item)
            }
        }
    }

    private fun onItemClicked(content: TextView, activity: DataReductionActivity, anyId: View) {
        // Trimmed text is compared with the localized strings. A title matching neither string
        // does nothing when tapped.
        val des = content.text.trim().toString()
        when (des) {
            activity.getString(R.string.health_connect) -> {
                val intent = Intent(activity, HealthConnectActivity::class.java)
                activity.startActivity(intent)
            }

            activity.getString(R.string.strava) -> {
                val intent = Intent(activity, StravaActivity::class.java)
                activity.startActivity(intent)
            }

            else -> {

            }
        }
    }

    override fun initView() {
        super.initView()
        setTitleText(R.string.data_reduction)
        populateItems()
    }

    override fun getTitleBarViewId(): Int {
        return binding.titleBar.toolbar.id
    }

    /**
     * Row taps are handled by the lambda given to setOnClickListeners, not here.
     */
    override fun onClick(v: View) {
    }

}
