/*
 * Turns a request object into a RequestBody for the network layer. Each builder serializes the
 * object with Gson, using clazz as the declared type, and logs the JSON under clazz's simple name.
 * The JSON is passed to CryptoUtils.encrypt, and the RequestBody is parsed from {"data": result}.
 * The builders differ only in logging: buildRequestBodyWithLog logs only when needLog is true,
 * buildTaggedRequestBody puts TAG before the message, and build delegates to buildRequestBody.
 */
package com.zaldevel.agmnexus.utils

import com.google.gson.GsonBuilder
import com.zaldevel.agmnexus.net.https.RequestBody
import org.json.JSONObject

object RequestBodyBuilder {
    fun buildRequestBody(anyBody: Any, clazz: Class<*>): RequestBody {
        val gson = GsonBuilder().create()
        val data = JSONObject()
        val json = gson.toJson(anyBody, clazz)
        LogManager.error(clazz.simpleName, "request data = $json")
        val encryptData = CryptoUtils.encrypt(json, "AES_KEY_16_CHARS")
        // Line breaks in the returned string are removed, so the "data" value is a single line.
        data.put("data", encryptData.replace("\n", ""))
        // The object is rebuilt by parsing JSON, so the value reaches RequestBody only through a
        // field that Gson maps to "data".
        return gson.fromJson(data.toString(), RequestBody::class.java)
    }

    fun buildRequestBodyWithLog(
        anyBody: Any,
        clazz: Class<*>,
        needLog: Boolean
    ): RequestBody {
        val gson = GsonBuilder().create()
        val data = JSONObject()
        val json = gson.toJson(anyBody, clazz)
        if (needLog) LogManager.error(clazz.simpleName, "request data = $json")
        val encryptData = CryptoUtils.encrypt(json, "AES_KEY_16_CHARS")
        data.put("data", encryptData.replace("\n", ""))
        return gson.fromJson(data.toString(), RequestBody::class.java)
    }

    fun buildTaggedRequestBody(
        TAG: String,
        anyBody: Any,
        clazz: Class<*>
    ): RequestBody {
        val gson = GsonBuilder().create()
        val data = JSONObject()
        val json = gson.toJson(anyBody, clazz)
        LogManager.error(clazz.simpleName, "$TAG:request data = $json")
        val encryptData = CryptoUtils.encrypt(json, "AES_KEY_16_CHARS")
        data.put("data", encryptData.replace("\n", ""))
        return gson.fromJson(data.toString(), RequestBody::class.java)
    }

    fun build(anyBody: Any, clazz: Class<*>): RequestBody = buildRequestBody(anyBody, clazz)
}
