package functional

/** A JSON string, number or boolean claim value; content is its text. */
data class JsonPrimitive(val content: String)
