/*
 * Adapts a kotlinx.serialization deserialization strategy to Retrofit's response converter,
 * passing each response body to the supplied Serializer.
 */
package app.converter

import com.zaldevel.agmnexus.net.https.converterfactory.Serializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import okhttp3.ResponseBody
import retrofit2.Converter

@OptIn(ExperimentalSerializationApi::class)
internal class ResponseConverter<Response : Any>(
    private val loader: DeserializationStrategy<Response>,
    private val serializer: Serializer
) : Converter<ResponseBody, Response> {

    /**
     * The result comes entirely from serializer.decodeBody; this converter adds no handling of its
     * own.
     */
    override fun convert(value: ResponseBody): Response {
        return serializer.decodeBody(loader, value)

    }
}
