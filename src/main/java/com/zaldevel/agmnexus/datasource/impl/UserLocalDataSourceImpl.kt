/*
 * Provides local, non-network operations of CacheManager: a countdown flow that ticks once per
 * second, mapping of question type codes to localized names, and compression of a head image with
 * Luban. The compression turns Luban's listener callbacks into a suspend function that waits at
 * most 30 seconds for a result.
 */
package com.zaldevel.agmnexus.datasource.impl

import android.content.Context
import android.text.TextUtils
import com.zaldevel.agmnexus.R
import com.zaldevel.agmnexus.base.UiStateResult
import com.zaldevel.agmnexus.ui.data.Global
import java.io.File
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.repository.CacheManager
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class UserLocalDataSourceImpl(private val context: Context) : CacheManager {

    // Emits the remaining seconds from timeSecond down to 0, one per second
    override suspend fun countdown(timeSecond: Int): Flow<UiStateResult> = flow {
        // For timeSecond = 3 it emits 3, 2, 1, 0 and delays after each value, including 0, so
        // collection ends about four seconds later. A negative value emits nothing.
        for (i in timeSecond downTo 0) {
            emit(UiStateResult.Success(i))
            delay(1000)
        }
    }

    /**
     * Unknown or null codes give an empty string.
     */
    override suspend fun getQuestionTypeName(questionType: String?): String = when (questionType) {
        "10" -> context.getString(R.string.manual_test)
        "20" -> context.getString(R.string.blood_oxygen)
        "30" -> context.getString(R.string.blood_pressure_high)
        "40" -> context.getString(R.string.app_blood_sugar)
        "999" -> context.getString(R.string.full_body_measurement)
        else -> ""
    }

    override suspend fun lubanHead(
        context: Context,
        head: File,
    ): File? {
        // If neither callback fires within 30 seconds, withTimeout throws
        // TimeoutCancellationException and cancels the pending continuation.
        return withTimeout(30_000L) {
            suspendCancellableCoroutine { cont ->
                // Compress everything except empty paths and GIFs
                Luban.with(context).load(head).ignoreBy(100).filter { path ->
                    !TextUtils.isEmpty(path) && !path.lowercase(Locale.ENGLISH).endsWith(".gif")
                }.setTargetDir(Global.targetDir).setCompressListener(object : OnCompressListener {

                    override fun onStart() {

                    }

                    override fun onSuccess(file: File) {
                        cont.resume(file)
                    }

                    override fun onError(e: Throwable?) {
                        e?.printStackTrace()
                        // A failed compression resumes with null instead of throwing, so callers
                        // receive null on error.
                        cont.resume(null)
                    }
                }).launch()
            }
        }
    }
}
