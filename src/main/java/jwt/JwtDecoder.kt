/*
 * Reads a JWT's payload claims without checking the signature, and returns problems as a Failure
 * rather than throwing.
 */
package jwt

import android.util.Base64
import functional.JwtResult
import org.json.JSONObject

/** Reads the claims of a JWT (header.payload.signature, base64url encoded). */
object JwtDecoder {

    fun decode(jwt: String, options: JwtOptions): JwtResult<JwtClaims> {
        if (options.verifySignature) {
            return JwtResult.Failure(UnsupportedOperationException("Signature verification is not supported"))
        }
        return try {
            val parts = jwt.split(".")
            // At least one dot is needed; only the second part is decoded, so the header and
            // signature are never read.
            require(parts.size >= 2) { "Not a JWT" }
            val payload = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            JwtResult.Success(JwtClaims(JSONObject(String(payload, Charsets.UTF_8))))
        } catch (e: Exception) {
            JwtResult.Failure(e)
        }
    }
}
