/*
 * Gson deserializer that reads an empty JSON string as null and passes every other element to the
 * context's default deserialization for the requested type.
 */
package com.youdao.ydasr.asrengine.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

/**
 * 这个类的作用是：遇到后台返回过来的空字符串，定义为null
 */
class EmptyStringAsNullTypeAdapter<T> : JsonDeserializer<T> {
    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext): T? {
        // Only string primitives are checked; objects, arrays, numbers, booleans and JSON null go
        // straight to the default path.
        if (jsonElement.isJsonPrimitive) {
            val primitive = jsonElement.asJsonPrimitive
            if (primitive.isString) {
                val jsonAsString = primitive.asString
                // Only a zero-length string counts, so " " is deserialized normally.
                if (jsonAsString.isEmpty()) {
                    // 将空字符串转为null
                    return null
                }
            }
        }
        // Otherwise use the default deserialization
        return context.deserialize(jsonElement, type)
    }
}
