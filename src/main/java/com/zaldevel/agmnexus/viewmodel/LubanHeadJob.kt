package com.zaldevel.agmnexus.viewmodel

import android.content.Context
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation exactly once per run; a second call throws.
 */
class LubanHeadJob(private val continuation: Continuation<File?>, private val model: UserModel, private val context: Context, private val file: File) {
        suspend fun run() {
            // If lubanHead throws, the continuation is never resumed and the exception leaves
            // run.
            val result = model.repository.lubanHead(context, file)
            continuation.resume(result)
        }
}
