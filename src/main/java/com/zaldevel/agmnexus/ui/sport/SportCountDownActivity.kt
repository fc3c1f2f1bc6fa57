/*
 * Runs a countdown on screen before a sport session, then hands the sport type on to
 * MapSportActivity. initView reads the type and builds a one-second fade-and-shrink animation plus
 * an end listener. initData starts collecting countdown values from the view model. Each value
 * updates the text and replays the animation. At zero, the listener is attached, so the end of
 * that last animation closes this screen and opens the map screen.
 */
package com.zaldevel.agmnexus.ui.sport

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.KeyEvent
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zaldevel.agmnexus.base.UiStateResult
import app.ui.binding.SingleTextBinding
import com.zaldevel.agmnexus.viewmodel.SportModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 运动倒计时页面
 */
@AndroidEntryPoint
class SportCountDownActivity : Hilt_SportCountDownActivity<SingleTextBinding, SportModel>({ SingleTextBinding.inflate(it) }, SportModel::class.java) {

    // Taken from the "SportType" extra in initView and forwarded unchanged to MapSportActivity.
    private var sportType: Int = 0 //运动类型

    private lateinit var mAnimationSet: AnimatorSet
    private lateinit var mAnListener: Animator.AnimatorListener

    private fun startCountDown(startValue: Int) {
        lifecycleScope.launch {
            // The flow is collected only while the activity is at least STARTED. On each return to
            // STARTED, startCountDown(startValue) is called again for a new flow.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.startCountDown(startValue).collect { value ->
                    when (value) {
                        is UiStateResult.Success<*> -> {
                            // A result of 0 shows "Go" instead of the number, so a start of 3
                            // displays 3, 2, 1, Go.
                            if (value.result == 0){
                                binding.messageText.text = "Go"
                            }else{
                                binding.messageText.text = value.result.toString()
                            }
                            if (this@SportCountDownActivity::mAnimationSet.isInitialized) {
                                // Cancelling first lets each new value restart the one-second
                                // animation from the beginning.
                                if (mAnimationSet.isRunning) mAnimationSet.cancel()
                                mAnimationSet.start()
                            }
                            if (value.result == 0){
                                // The listener is attached only at zero. Earlier cancels in the
                                // step above therefore never trigger navigation, and only the full
                                // run of the final "Go" animation does.
                                mAnimationSet.addListener(mAnListener)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        startCountDown(3)
    }


    override fun initView() {
        super.initView()
        sportType = intent.extras?.getInt("SportType", 0) ?: 0
        // Each value fades from 0.1 to full alpha while shrinking from three times its size to
        // normal, over the 1000 ms set below.
        val messageTextAnimator = ObjectAnimator.ofFloat(binding.messageText, "alpha", 0.1f, 1f)
        val messageSizeAnimatorX = ObjectAnimator.ofFloat(binding.messageText, "scaleX", 3f, 1f)
        val messageSizeAnimatorY = ObjectAnimator.ofFloat(binding.messageText, "scaleY", 3f, 1f)

        mAnimationSet = AnimatorSet().apply {
            playTogether(messageTextAnimator, messageSizeAnimatorX, messageSizeAnimatorY)
            duration = 1000
            interpolator = LinearInterpolator()
        }


        mAnListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                this@SportCountDownActivity.finish()
                startActivity(Intent(this@SportCountDownActivity, MapSportActivity::class.java).putExtra("SportType", sportType))
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        }

    }



    override fun onDestroy() {
        super.onDestroy()
        if (this::mAnimationSet.isInitialized) {
            // Listeners are removed before cancel, because cancel also ends the set and would
            // otherwise fire onAnimationEnd and launch the map screen.
            mAnimationSet.removeAllListeners()
            mAnimationSet.cancel()
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when(keyCode){
            // Back returns false without calling super, so the default back handling in onKeyDown
            // is skipped during the countdown.
            KeyEvent.KEYCODE_BACK->{
                false
            }
            else->{
                super.onKeyDown(keyCode, event)
            }
        }
    }


    companion object
}
