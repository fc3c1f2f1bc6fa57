/*
 * Bridges a kotlinx.serialization format and OkHttp bodies so that a converter factory can encode
 * requests and decode responses without knowing whether the format is text or binary. A caller
 * first gets a KSerializer for a reflected Type from serializerFor, then passes it as the strategy
 * to encodeBody or decodeBody. The sealed class has two variants: FromString for a StringFormat
 * and FromBytes for a BinaryFormat. asConverterFactory wraps a StringFormat in FromString.
 */
package com.zaldevel.agmnexus.net.https.converterfactory

import java.lang.reflect.Type
import kotlinx.serialization.BinaryFormat
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

@ExperimentalSerializationApi
internal sealed class Serializer {

    protected abstract fun format(): SerialFormat

    abstract fun <T> decodeBody(strategy: DeserializationStrategy<T>, body: ResponseBody): T

    abstract fun <T> encodeBody(
        contentType: MediaType,
        strategy: SerializationStrategy<T>,
        body: T
    ): RequestBody

    /**
     * Looks the serializer up in the format's own serializersModule, so the result depends on what
     * that module has registered.
     */
    fun serializerFor(type: Type): KSerializer<*> {
        return format().serializersModule.serializer(type)
    }

    class FromString(private val format: StringFormat) : Serializer() {

        override fun format() = format

        /**
         * Reads the whole response body into one string before decoding, which consumes the body.
         */
        override fun <T> decodeBody(
            strategy: DeserializationStrategy<T>,
            body: ResponseBody
        ): T = format().decodeFromString(strategy, body.string())

        override fun <T> encodeBody(
            contentType: MediaType,
            strategy: SerializationStrategy<T>,
            body: T
        ): RequestBody = format().encodeToString(strategy, body).toRequestBody(contentType)
    }

    class FromBytes(private val format: BinaryFormat) : Serializer() {

        override fun format() = format

        /**
         * Reads the whole body into a byte array before decoding, which also consumes it.
         */
        override fun <T> decodeBody(
            strategy: DeserializationStrategy<T>,
            body: ResponseBody
        ): T = format().decodeFromByteArray(strategy, body.bytes())

        override fun <T> encodeBody(
            contentType: MediaType,
            strategy: SerializationStrategy<T>,
            body: T
        ): RequestBody = format().encodeToByteArray(strategy, body).toRequestBody(contentType)
    }
}
