package jwt

import functional.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject

/** The claims of a JWT payload. A string, number or boolean value comes back as a JsonPrimitive. */
class JwtClaims(private val payload: JSONObject) {

    fun claimNames(): Set<String> = payload.keys().asSequence().toSet()

    fun claimValue(name: String): Any? = when (val value = payload.opt(name)) {
        null, JSONObject.NULL -> null
        is JSONObject, is JSONArray -> value
        else -> JsonPrimitive(value.toString())
    }
}
