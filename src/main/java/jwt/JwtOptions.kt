package jwt

/** How a JWT is decoded. Default reads the payload only; the signature is not checked. */
data class JwtOptions(val verifySignature: Boolean) {
    companion object {
        val Default = JwtOptions(verifySignature = false)
    }
}
