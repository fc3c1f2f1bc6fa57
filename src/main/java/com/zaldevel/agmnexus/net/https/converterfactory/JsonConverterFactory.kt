package com.zaldevel.agmnexus.net.https.converterfactory

import converter.SerializationConverterFactory
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import retrofit2.Converter

/**
 * Returns a [Converter.Factory] backed by this string format, using the given [contentType] for request bodies.
 **/

@OptIn(ExperimentalSerializationApi::class)
fun StringFormat.asConverterFactory(contentType: MediaType): Converter.Factory {
    // The content type is used only when encoding request bodies; decodeBody never reads it.
    return SerializationConverterFactory(contentType, Serializer.FromString(this))
}
