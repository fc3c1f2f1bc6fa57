/*
 * Shows a list of explanatory texts for a health metric, with the title and entries chosen by
 * which history screen opened it. initData reads the opener's simple class name from the intent,
 * sets the title bar text and fills descriptions with HealthDescriptionBean entries built from
 * string resources. initView gives that same list to a list adapter, which binds each entry's
 * title, description and optional suggestion into a row. The descriptions list is the only state
 * the two steps share, and the rows show whatever it holds when the adapter reads it.
 */
package com.zaldevel.agmnexus.ui.healthy

import android.view.View
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseViewModel
import app.ui.binding.RecyclerListBinding
import app.ui.binding.ItemHealthDescriptionBinding
import com.zaldevel.agmnexus.ui.adapter.BindingListAdapter
import com.zaldevel.agmnexus.ui.healthy.bean.HealthDescriptionBean
import com.zaldevel.agmnexus.ui.healthy.history.BloodOxygenActivity
import com.zaldevel.agmnexus.ui.healthy.history.DailyDataDetailsActivity
import com.zaldevel.agmnexus.ui.healthy.history.EffectiveStandActivity
import com.zaldevel.agmnexus.ui.healthy.history.HeartRateActivity
import com.zaldevel.agmnexus.ui.healthy.history.OfflineStressActivity
import com.zaldevel.agmnexus.ui.healthy.history.SleepHistoryActivity

/**
 * Uses the shared recycler-list layout and the plain BaseViewModel, so in this file every piece of
 * shown content comes from resources and the intent.
 */
class HealthDescriptionActivity : BaseActivity<RecyclerListBinding, BaseViewModel>(
    RecyclerListBinding::inflate, BaseViewModel::class.java
) {
    /**
     * Only initData adds to this list and the adapter reads it, so the order of the add calls
     * below is the order of the rows on screen.
     */
    private val descriptions = mutableListOf<HealthDescriptionBean>()

    /**
     * Appends to descriptions and never clears it, so each call adds one more full set of entries.
     */
    override fun initData() {
        // The "Activity" extra carries the simple class name of the screen that opened this one
        val type = intent.getStringExtra("Activity")
        // A branch runs only when the extra exactly matches the simple class name of one of these
        // six screens. A missing or unmatched extra runs no branch, so the list stays empty and
        // the title keeps the text the layout gives it.
        when (type) {
            // Sleep gets seven entries, each with a title and a description: five sleep-state
            // items followed by two general summary texts.
            SleepHistoryActivity::class.java.simpleName -> {
                binding.titleBar.tvTitle.text = getString(R.string.dashboard_health_item_data_sleep)
                descriptions.add(
                    HealthDescriptionBean(
                        getString(R.string.sleep_total_summary_bottom_item_deep_sleep), getString(
                            R.string.sleep_total_summary_bottom_item_level_deep_describe
                        )
                    )
                )
                descriptions.add(
                    HealthDescriptionBean(
                        getString(R.string.sleep_total_summary_bottom_item_shallow_sleep), getString(
                            R.string.sleep_total_summary_bottom_item_level_shallow_describe
                        )
                    )
                )
                descriptions.add(
                    HealthDescriptionBean(
                        getString(R.string.sleep_summary_bottom_item_sober_sleep), getString(
                            R.string.sleep_summary_bottom_item_sober_sleep_des
                        )
                    )
                )
                descriptions.add(
                    HealthDescriptionBean(
                        getString(R.string.sleep_summary_bottom_item_sober_wake), getString(
                            R.string.sleep_summary_bottom_item_sober_wake_des
                        )
                    )
                )
                descriptions.add(
                    HealthDescriptionBean(
                        getString(R.string.sleep_total_summary_bottom_item_sober_nap), getString(
                            R.string.sleep_total_summary_bottom_item_sober_nao_des
                        )
                    )
                )
                descriptions.add(
                    HealthDescriptionBean(
                        getString(R.string.sleep_summary_bottom_description1), getString(
                            R.string.sleep_summary_bottom_description2
                        )
                    )
                )
                descriptions.add(
                    HealthDescriptionBean(
                        getString(R.string.sleep_total_summary_bottom_description1), getString(
                            R.string.sleep_total_summary_bottom_description2
                        )
                    )
                )
            }

            // Blood oxygen gets two entries, and only the second has a suggestion.
            BloodOxygenActivity::class.java.simpleName -> {
                binding.titleBar.tvTitle.text = getString(R.string.dashboard_health_item_data_blood_oxygen)
                descriptions.add(
                    HealthDescriptionBean(
                        getString(2131886226), getString(
                            R.string.blood_oxygen_data_describe
                        )
                    )
                )
                // This call passes a third string, which the row shows as a visible suggestion
                // line. The two-argument calls depend on whatever suggestion value the bean
                // supplies.
                descriptions.add(
                    HealthDescriptionBean(
                        getString(2131886916), getString(
                            2131886917
                        ), getString(2131886918)
                    )
                )
            }

            // Heart rate gets three entries. The third uses the blood_oxygen_sport strings for its
            // title and description.
            HeartRateActivity::class.java.simpleName -> {
                binding.titleBar.tvTitle.text = getString(R.string.dashboard_health_item_data_heart_rate)
                descriptions.add(
                    HealthDescriptionBean(
                        getString(2131886693), getString(
                            R.string.heart_rate_data_describe
                        )
                    )
                )
                descriptions.add(
                    HealthDescriptionBean(
                        getString(2131887689), getString(
                            2131887690
                        )
                    )
                )
                descriptions.add(
                    HealthDescriptionBean(
                        getString(R.string.blood_oxygen_sport_data_title), getString(
                            R.string.blood_oxygen_sport_describe
                        )
                    )
                )
            }

            // Daily data details gets three entries, and only the last passes a third string, so
            // it is the only row with a suggestion line.
            DailyDataDetailsActivity::class.java.simpleName -> {
                binding.titleBar.tvTitle.text = getString(2131888012)
                descriptions.add(
                    HealthDescriptionBean(
                        getString(2131886690), getString(
                            R.string.day_heart_rate_describe
                        )
                    )
                )
                descriptions.add(
                    HealthDescriptionBean(
                        getString(2131887687), getString(
                            2131887688
                        )
                    )
                )
                descriptions.add(
                    HealthDescriptionBean(
                        getString(2131886135), getString(
                            2131886136
                        ), getString(2131886137)
                    )
                )
            }

            // Stress gets two entries, each with a title and a description and no third string.
            OfflineStressActivity::class.java.simpleName -> {
                binding.titleBar.tvTitle.text = getString(R.string.stress)
                descriptions.add(
                    HealthDescriptionBean(
                        getString(R.string.stress_data_title), getString(
                            R.string.stress_data_describe
                        )
                    )
                )
                descriptions.add(
                    HealthDescriptionBean(
                        getString(2131887622), getString(
                            R.string.stress_free_describe2
                        )
                    )
                )
            }

            // Effective standing gets two entries. The second takes its description from the
            // blood_oxygen_data_describe1 resource.
            EffectiveStandActivity::class.java.simpleName -> {
                binding.titleBar.tvTitle.text = getString(R.string.walk_active_standing)
                descriptions.add(
                    HealthDescriptionBean(
                        getString(R.string.dashboard_effective_stand_breathe_help1), getString(
                            R.string.dashboard_effective_stand_breathe_help2
                        )
                    )
                )
                descriptions.add(
                    HealthDescriptionBean(
                        getString(2131887918), getString(
                            R.string.blood_oxygen_data_describe1
                        )
                    )
                )
            }
        }
    }

    /**
     * Builds an anonymous adapter over descriptions and the item-row binding. It has no fallback,
     * so an empty list simply shows no rows.
     */
    override fun initView() {
        val rcv = binding.recyclerView
        rcv.adapter =
            object : BindingListAdapter<HealthDescriptionBean, ItemHealthDescriptionBinding>(
                descriptions, ItemHealthDescriptionBinding::inflate
            ) {
                // Called with each row's binding and the bean at that position, and copies the
                // bean's three text fields into the row's views.
                override fun onBindItem(
                    binding: ItemHealthDescriptionBinding, t: HealthDescriptionBean, position: Int
                ) {
                    binding?.tvTitle?.text = t.title
                    binding?.tvDescription?.text = t.description
                    // Both branches set visibility. If row views are reused, a row without a
                    // suggestion would otherwise keep the suggestion line shown for an earlier
                    // item. GONE, rather than INVISIBLE, removes the space the line takes.
                    if (t.suggestion != "") {
                        binding?.tvSuggestion?.visibility = View.VISIBLE
                        binding?.tvSuggestion?.text = t.suggestion
                    } else {
                        binding?.tvSuggestion?.visibility = View.GONE
                    }
                }
            }
    }

    /**
     * Returns the id of the title bar's layout view. As a side effect it turns status bar light
     * mode off every time it is called.
     */
    override fun getTitleBarViewId(): Int {
        setStatusBarLightMode(false)
        return binding.titleBar.titleLayout.id
    }
}
