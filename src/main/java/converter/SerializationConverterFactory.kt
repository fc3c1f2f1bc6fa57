/*
 * Plugs a kotlinx serialization format into Retrofit: for each body type Retrofit asks about, both
 * converters look up a strategy through serializer.serializerFor and use the same serializer for
 * encoding and decoding.
 */
package converter

import app.converter.ResponseConverter
import com.zaldevel.agmnexus.net.https.converterfactory.Serializer
import kotlinx.serialization.ExperimentalSerializationApi
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Retrofit converters backed by a kotlinx serialization format (the weather client's JSON):
 * request bodies encoded with contentType, response bodies decoded by ResponseConverter.
 */
@OptIn(ExperimentalSerializationApi::class)
internal class SerializationConverterFactory(
    private val contentType: MediaType,
    private val serializer: Serializer
) : Converter.Factory() {

    /**
     * Never returns null, so Retrofit, which takes the first factory that answers, does not
     * consult factories added after this one for response bodies.
     */
    @Suppress("UNCHECKED_CAST")
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        ResponseConverter(serializer.serializerFor(type) as kotlinx.serialization.DeserializationStrategy<Any>, serializer)

    @Suppress("UNCHECKED_CAST")
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val strategy = serializer.serializerFor(type) as kotlinx.serialization.SerializationStrategy<Any?>
        // The strategy is looked up once per type here, and the returned lambda only encodes each
        // value with contentType.
        return Converter<Any?, RequestBody> { value -> serializer.encodeBody(contentType, strategy, value) }
    }
}
