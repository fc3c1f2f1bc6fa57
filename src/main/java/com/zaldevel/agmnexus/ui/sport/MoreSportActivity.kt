/*
 * Shows a list of extra sport types and starts the chosen one. Free sport (type 2) opens a local
 * countdown screen, while every other type is started on the connected ring over BLE. A start goes
 * in three steps: check the connection, register a result callback in the shared CallBackUtils
 * slot, then send a start-status command stamped with the current time in seconds. The callback's
 * start result decides whether to open the ring sport screen or show a tip dialog. onDestroy
 * clears the shared slot only if it still holds this screen's callback.
 */
package com.zaldevel.agmnexus.ui.sport

import android.app.Dialog
import android.content.Intent
import com.zaldevel.agmnexus.R
import app.ui.binding.RecyclerPanelBinding2
import app.ui.binding.LoopTextBinding
import com.zaldevel.agmnexus.ui.adapter.BindingListAdapter
import com.zaldevel.agmnexus.ui.dialog.DialogUtils
import com.zaldevel.agmnexus.utils.ImageLoader
import com.zaldevel.agmnexus.viewmodel.SportModel
import com.zaldevel.ble.ControlBleTools
import com.zaldevel.ble.bean.SendRingSportStatusBean
import com.zaldevel.ble.callback.CallBackUtils
import com.zaldevel.ble.callback.RingSportCallBack
import com.zaldevel.ble.parsing.ParsingStateManager
import com.zaldevel.ble.parsing.SendCmdState

class MoreSportActivity :
    Hilt_MoreSportActivity<RecyclerPanelBinding2, SportModel>(
        RecyclerPanelBinding2::inflate,
        SportModel::class.java
    ) {
    /**
     * Backing list handed to the adapter; it is filled once in initView, so calling initView again
     * would add duplicate rows.
     */
    private val sportItems: MutableList<MoreSportBean> = mutableListOf()

    /**
     * Kept so onDestroy can tell whether the global ring callback is still the one this screen
     * registered.
     */
    private var sportCallBack: RingSportCallBack? = null

    override fun getTitleBarViewId(): Int {
        // Besides returning the title bar id, this turns light status-bar mode off as a side
        // effect.
        setStatusBarLightMode(false)
        return binding.titleBar.container.id
    }

    /**
     * One row of the list: the sport type sent to the ring or countdown screen, a drawable
     * resource id and a display label.
     */
    class MoreSportBean(
        val type: Int = 0,
        val icon: Int = 0,
        val name: String = ""
    )

    override fun initView() {
        binding.titleBar.titleText.text = getString(R.string.other_sport)
        /**
         * Types 206 to 215 are sent unchanged to the ring as the sport type, so their order here
         * is only the display order.
         */
        sportItems.add(MoreSportBean(206, R.drawable.ic_sport_uphill_skiing, getString(R.string.sport_type_ski)))
        sportItems.add(MoreSportBean(207, R.drawable.ic_sport_ice_skiing, getString(R.string.sport_type_ice_skis)))
        sportItems.add(MoreSportBean(208, R.drawable.ic_sport_skating, getString(R.string.sport_type_skate)))
        sportItems.add(MoreSportBean(209, R.drawable.ic_sport_alpine_skiing, getString(R.string.sport_type_alpine_ski)))
        sportItems.add(MoreSportBean(210, R.drawable.ic_sport_snowboard, getString(R.string.sport_type_snowboarding)))
        sportItems.add(MoreSportBean(211, R.drawable.ic_sport_dance, getString(R.string.sport_folk_dance)))
        sportItems.add(MoreSportBean(212, R.drawable.ic_sport_rope_skipping, getString(R.string.sport_type_skipping_rope)))
        sportItems.add(MoreSportBean(213, R.drawable.ic_sport_hula_hoop, getString(R.string.sport_exercise_hula)))
        sportItems.add(MoreSportBean(214, R.drawable.ic_sport_pilates, getString(R.string.sport_type_pilates)))
        sportItems.add(MoreSportBean(215, R.drawable.ic_sport_hoop_yoga, getString(R.string.sport_hoop_yoga)))
        /**
         * Type 2 is the only value the click handler routes to the local countdown instead of the
         * ring.
         */
        sportItems.add(MoreSportBean(2, R.drawable.ic_sport_free, getString(R.string.sport_free)))

        binding.recyclerView.adapter =
            object : BindingListAdapter<MoreSportBean, LoopTextBinding>(sportItems, LoopTextBinding::inflate) {
                override fun onBindItem(binding: LoopTextBinding, item: MoreSportBean, position: Int) {
                    if (binding == null) return
                    binding.textLabel.text = item.name
                    ImageLoader.with(this@MoreSportActivity).load(item.icon)
                        .into(binding.iconFirst)
                    binding.root.setOnClickListener {
                        // Free sport runs a local countdown; other types are started on the ring
                        if (item.type == 2) {
                            startCountDown(item.type)
                        } else {
                            // Without a connection nothing is registered or sent; the user only
                            // sees a tip dialog.
                            if (!ControlBleTools.getInstance().isConnect) {
                                showTipDialog(getString(R.string.device_not_connected))
                                return@setOnClickListener
                            }

                            // Each ring-started click builds a new callback that captures the
                            // clicked item, so the latest click's type is the one passed on.
                            sportCallBack = RingSportCallBack { respBean ->
                                when (respBean.startResult) {
                                    // startResult is an Int compared against enum ordinals; values
                                    // matching none of the three branches are ignored silently.
                                    RingSportCallBack.RingSportStartResult.SPORT_START_RESULT_NONE.ordinal -> {
                                        startActivity(
                                            Intent(
                                                this@MoreSportActivity,
                                                RingSportActivityActivity::class.java
                                            )
                                                .putExtra(
                                                    "TYPE",
                                                    item.type
                                                )
                                        )
                                        // Finishing means going back from the ring sport screen
                                        // skips this list.
                                        finish()
                                    }

                                    RingSportCallBack.RingSportStartResult.SPORT_START_RESULT_LOW_POWER.ordinal ->
                                        showTipDialog(getString(R.string.sport_pe))

                                    RingSportCallBack.RingSportStartResult.SPORT_START_RESULT_UN_WEAR.ordinal ->
                                        showTipDialog(getString(R.string.open_wear))
                                }
                            }
                            // The callback must be registered before the command is sent so that a
                            // quick reply from the ring is not missed.
                            CallBackUtils.ringSportCallBack = sportCallBack

                            val sportStatusBean = SendRingSportStatusBean(
                                item.type,
                                RingSportCallBack.RingSportStatus.SPORT_STATUS_START.ordinal,
                                System.currentTimeMillis() / 1000
                            )
                            ControlBleTools.getInstance().sendRingSportStatus(
                                sportStatusBean,
                                object : ParsingStateManager.SendCmdStateListener() {
                                    override fun onState(state: SendCmdState) {
                                    }
                                })
                        }
                    }
                }
            }
    }

    override fun onDestroy() {
        // Identity check, so a callback that another screen registered since then is left
        // untouched.
        if (sportCallBack != null && CallBackUtils.ringSportCallBack === sportCallBack) {
            CallBackUtils.ringSportCallBack = null
        }
        super.onDestroy()
    }

    private fun showTipDialog(message: String?) {
        // Builds a confirm-only dialog with an empty title; both button callbacks do nothing, so
        // confirming only closes it.
        val dialog: Dialog = DialogUtils.buildButtonDialog(
            this,
            "",
            message,
            true,
            false,
            null,
            getString(R.string.app_confirm),
            object : DialogUtils.ClickCallback {
                override fun onFirstButtonClick() {
                }

                override fun onSecondButtonClick() {
                }
            })
        // Back and outside taps cannot dismiss the dialog, so the confirm button is the only way
        // to close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun startCountDown(sportType: Int) {
        val intent = Intent(this, SportCountDownActivity::class.java)
        // The extra key here is "SportType", while the ring path uses "TYPE"; each target screen
        // reads its own key.
        intent.putExtra("SportType", sportType)
        startActivity(intent)
    }
}
