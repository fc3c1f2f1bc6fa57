package app.repository

import android.content.Context
import com.zaldevel.agmnexus.base.UiStateResult
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * The user's local data source (UserLocalDataSourceImpl): the verification-code countdown, the
 * question type names of feedback and the avatar compression.
 */
interface CacheManager {
    suspend fun countdown(timeSecond: Int): Flow<UiStateResult>

    suspend fun getQuestionTypeName(questionType: String?): String

    suspend fun lubanHead(context: Context, head: File): File?
}
