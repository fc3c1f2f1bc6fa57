/*
 * Shows a rating dialog in which a star rating moves the view between three stages and each
 * closing button reports the outcome through the shared UserModel. The rating listener picks a
 * stage by comparing the rating with scoreLimit, and applyStage records it in stage and rebuilds
 * the visible views. onClick then reads stage and the rating to choose the code and comment passed
 * to uploadScoreFeedback, and then closes the dialog. The caller sets itemId and scoreLimit before
 * the view is created.
 */
package com.zaldevel.agmnexus.ui.device.devicecontrol

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.zaldevel.agmnexus.expansion.ViewUtils
import com.zaldevel.agmnexus.ui.data.Global
import com.zaldevel.agmnexus.ui.eventbus.EventMessage
import com.zaldevel.agmnexus.utils.InputFilterUtils
import com.zaldevel.agmnexus.utils.LogManager
import com.zaldevel.agmnexus.view.ratingbar.RatingStatus
import com.zaldevel.agmnexus.viewmodel.UserModel
import app.ui.binding.RatingBinding
import org.greenrobot.eventbus.EventBus

class AppScoreFragment : Hilt_AppScoreFragment(), View.OnClickListener {

    private val tag = AppScoreFragment::class.java.simpleName
    private lateinit var binding: RatingBinding
    private lateinit var viewModel: UserModel
    /**
     * Whole-number rating from the last bar change. It stays 0 until the user touches the bar.
     */
    private var rating = 0

    var itemId = 0L

    /**
     * Upper rating threshold. A value below 1, including the default 0, sends every rating change
     * to stage 2.
     */
    var scoreLimit = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 2131952813)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View? {
        // The no-title feature is requested here because the dialog's content is not set yet.
        // Touches outside the dialog don't close it, so it closes through the buttons.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        binding = RatingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the hosting activity, so this dialog uses the same UserModel instance as the
        // activity.
        viewModel = ViewModelProvider(requireActivity())[UserModel::class.java]
        // Caps the comment input with the filters InputFilterUtils builds for 500.
        binding.commentInput.filters = InputFilterUtils.getLengthFilters(500)
        binding.btOk.setOnClickListener(this)
        binding.btCancel.setOnClickListener(this)
        binding.ratingBar.setRatingStatus(RatingStatus.Enable)
        binding.ratingBar.setOnRatingChangedListener { rating ->
            LogManager.warn(tag, "rating is $rating")
            // A fractional value is truncated, so 3.5 is stored as 3.
            this.rating = rating.toInt()

            // Ratings below the limit ask for written feedback, the others lead to the rating prompt
            if (scoreLimit < 1 || rating > 5F) applyStage(2)
            else {
                // With scoreLimit 4, ratings 1 to 3 give stage 2 and ratings 4 or 5 give stage 3.
                // A rating of 0 returns to stage 1.
                if (this.rating in 1 until scoreLimit) applyStage(2)
                else if (this.rating in scoreLimit until 6) applyStage(3)
                else applyStage(1)
            }

        }

        applyStage(1)
    }

    /**
     * Cancel always uploads. Stages 1, 2 and 3 send codes 2, 3 and 3, and only stage 2 includes
     * the typed comment.
     */
    override fun onClick(v: android.view.View?) {
        if (v?.id == binding.btCancel.id) {
            when (stage) {
                3 -> viewModel.uploadScoreFeedback(
                    itemId,
                    3,
                    rating,
                    "",
                    Global.userId().toLong(),
                    Global.appVersion(),
                    Global.phoneModel()
                )

                1 -> viewModel.uploadScoreFeedback(
                    itemId,
                    2,
                    rating,
                    "",
                    Global.userId().toLong(),
                    Global.appVersion(),
                    Global.phoneModel()
                )

                2 -> viewModel.uploadScoreFeedback(
                    itemId,
                    3,
                    rating,
                    binding.commentInput.text.toString(),
                    Global.userId().toLong(),
                    Global.appVersion(),
                    Global.phoneModel()
                )
            }
            // The dialog closes only while the activity is alive. Focus is cleared and the
            // keyboard hidden first, so no soft input stays open afterwards.
            if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
                binding.commentInput.clearFocus()
                KeyboardUtils.hideSoftInputByToggle(requireActivity())
                dialog?.cancel()
            }
        } else if (v?.id == binding.btOk.id) {
            // OK uploads code 1 in stage 3, and code 4 with the comment in stage 2. Stage 1
            // uploads nothing, which matches the button being hidden there.
            when (stage) {
                3 -> {
                    viewModel.uploadScoreFeedback(
                        itemId,
                        1,
                        rating,
                        "",
                        Global.userId().toLong(),
                        Global.appVersion(),
                        Global.phoneModel()
                    )

                    // Other EventBus subscribers act on this action string. This fragment only
                    // posts it.
                    EventBus.getDefault().post(
                        EventMessage(
                            "ACTION_SHOW_PLAY_STORE_SCORE_DIALOG"
                        )
                    )

                }

                2 -> viewModel.uploadScoreFeedback(
                    itemId,
                    4,
                    rating,
                    binding.commentInput.text.toString(),
                    Global.userId().toLong(),
                    Global.appVersion(),
                    Global.phoneModel()
                )

                else -> Unit
            }
            if (!requireActivity().isDestroyed && !requireActivity().isFinishing) {
                binding.commentInput.clearFocus()
                KeyboardUtils.hideSoftInputByToggle(requireActivity())
                dialog?.cancel()
            }
        }
    }

    // 1: first question, 2: written feedback, 3: rating prompt
    private var stage = 1

    /**
     * Stage is stored before the views change because onClick reads it. A value outside 1 to 3
     * updates stage but leaves the layout as it was.
     */
    private fun applyStage(type: Int) {
        stage = type
        when (type) {
            3 -> buildStageRate()

            1 -> buildStageImprovement()

            2 -> buildStageEnjoy()
        }
    }

    /**
     * Each builder sets the visibility of every view that the stages toggle, so any stage can
     * follow any other.
     */
    private fun buildStageImprovement() {
        ViewUtils.show(binding.tvContent)
        ViewUtils.hide(binding.layoutInput)
        ViewUtils.show(binding.btCancel)
        ViewUtils.hide(binding.btOk)
        binding.hintLabel.text = getString(2131886944)
        binding.tvContent.text = getString(2131886946)
        binding.btCancel.text = getString(2131886948)
    }

    /**
     * tvContent keeps its old text here, but it is hidden.
     */
    private fun buildStageEnjoy() {
        ViewUtils.hide(binding.tvContent)
        ViewUtils.show(binding.layoutInput)
        ViewUtils.show(binding.btCancel)
        ViewUtils.show(binding.btOk)
        binding.hintLabel.text = getString(2131886950)
        binding.btOk.text = getString(2131886951)
        binding.btCancel.text = getString(2131886948)
    }

    private fun buildStageRate() {
        ViewUtils.show(binding.tvContent)
        ViewUtils.hide(binding.layoutInput)
        ViewUtils.show(binding.btCancel)
        ViewUtils.show(binding.btOk)
        binding.hintLabel.text = getString(2131886949)
        binding.tvContent.text = getString(2131886945)
        binding.btOk.text = getString(2131887756)
        binding.btCancel.text = getString(2131886948)
    }
}
