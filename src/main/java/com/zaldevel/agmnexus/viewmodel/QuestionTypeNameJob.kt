package com.zaldevel.agmnexus.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation once; calling run a second time would throw.
 */
class QuestionTypeNameJob(private val continuation: Continuation<String?>, private val model: UserModel, private val userId: String) {
        suspend fun run() {
            // If getQuestionTypeName throws, resume is never reached and the caller stays suspended.
            val result = model.repository.getQuestionTypeName(userId)
            continuation.resume(result)
        }
}
