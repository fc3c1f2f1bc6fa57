/*
 * Shows a list of help entries built from two parallel resource arrays, one of labels and one of
 * icons, and opens the matching screen when a row is tapped. initView makes the header tap close
 * the screen, then builds the list. loadItems must fill items before the adapter is created,
 * because the adapter is handed that same list. Each row keeps its label under "content" and its
 * icon id under "img". A tap picks where to go by comparing the row's shown text with two string
 * resources.
 */
package com.zaldevel.agmnexus.ui.user

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.BaseActivity
import com.zaldevel.agmnexus.base.BaseViewModel
import com.zaldevel.agmnexus.databinding.ActivityHelpAndFeedbackMainBinding
import app.ui.binding.SearchBarBinding
import com.zaldevel.agmnexus.ui.adapter.BaseBindingAdapter

class HelpAndFeedbackMainActivity :
    BaseActivity<ActivityHelpAndFeedbackMainBinding, BaseViewModel>(
        ActivityHelpAndFeedbackMainBinding::inflate,
        BaseViewModel::class.java
    ),
    View.OnClickListener {

    override fun initData() {

    }

    override fun initView() {
        binding.textHeader.setOnClickListener(this)
        setupRecyclerView()
    }

    override fun getTitleBarViewId(): Int {
        // Both flags are cleared before the divider's id is returned as this screen's title bar
        // view.
        showBack = false
        showMenu = false
        return binding.divider.id
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.textHeader.id -> finish()
        }
    }

    private fun setupRecyclerView() {
        // Items are loaded first so the adapter created below receives a filled list.
        loadItems()
        binding.listItems.apply {
            layoutManager = LinearLayoutManager(this@HelpAndFeedbackMainActivity)
            // Fixed size tells RecyclerView that changes to the items don't change the list's own
            // size, so it can skip that layout work.
            setHasFixedSize(true)
            adapter = createAdapter()
        }
    }

    /**
     * loadItems fills this list and the adapter reads it. Each map holds "content" (the label
     * String) and "img" (an Int resource id).
     */
    private val items = mutableListOf<MutableMap<String, Any>>()

    private fun loadItems() {
        // Clearing first keeps rows from doubling if loading runs again.
        items.clear()
        val itemNames = resources.getStringArray(R.array.help_feedback_main_items)
        val itemIcons = resources.obtainTypedArray(R.array.help_feedback_main_images)

        // The loop goes by the labels array, so label i pairs with icon i. For example, three
        // names give three rows.
        for (i in itemNames.indices) {
            // getResourceId returns 0 for an entry that holds no resource.
            val item = hashMapOf<String, Any>(
                "content" to itemNames[i],
                "img" to itemIcons.getResourceId(i, 0),
            )

            items.add(item)
        }

        // A TypedArray must be recycled once read, so this comes after the loop.
        itemIcons.recycle()
    }

    private fun createAdapter(): BaseBindingAdapter<MutableMap<String, Any>, SearchBarBinding> {
        return object : BaseBindingAdapter<MutableMap<String, Any>, SearchBarBinding>(items) {
            override fun onBindItem(
                binding: SearchBarBinding,
                item: MutableMap<String, Any>,
                position: Int
            ) {
                binding.hintText.text = item["content"].toString()

                val icon = binding.searchIcon
                // The value was stored by getResourceId, so it is an Int and the cast matches.
                icon.setImageResource(item["img"] as Int)

                // The row layout's action text is hidden, so only the icon and label show.
                binding.actionText.visibility = View.GONE

                binding.searchLayout.setOnClickListener {
                    try {
                        // The destination is chosen by the row's trimmed label. A row whose text
                        // matches neither string resource does nothing when tapped.
                        val result = binding.hintText.text.toString().trim()
                        when (result) {
                            this@HelpAndFeedbackMainActivity.getString(R.string.question_feedback) -> {
                                val intent =
                                    Intent(
                                        this@HelpAndFeedbackMainActivity,
                                        QuestionFeedbackActivity::class.java
                                    )
                                this@HelpAndFeedbackMainActivity.startActivity(intent)
                            }

                            this@HelpAndFeedbackMainActivity.getString(R.string.on_line_help) -> {
                                val intent = Intent(
                                    this@HelpAndFeedbackMainActivity,
                                    HelpCenterActivity::class.java
                                )
                                this@HelpAndFeedbackMainActivity.startActivity(intent)
                            }
                        }
                    } catch (e: Exception) {
                        // If starting the activity throws, the stack trace is printed and the tap
                        // has no other effect.
                        e.printStackTrace()
                    }
                }
            }

            override fun createBinding(parent: ViewGroup, viewType: Int): SearchBarBinding {
                return SearchBarBinding.inflate(
                    this@HelpAndFeedbackMainActivity.layoutInflater,
                    parent,
                    false
                )
            }
        }
    }
}
