/*
 * Escaping chosen per constant: PLAIN returns its input unchanged, while HTML replaces each < and
 * > with an entity, so "a<b" becomes "a&lt;b".
 */
package app.render

enum class EscapeMode {
    PLAIN {
        override fun escape(string: String): String {
            return string
        }
    },
    HTML {
        override fun escape(string: String): String {
            return string
                .replace("<", "&lt;")
                .replace(">", "&gt;")
        }
    };

    abstract fun escape(string: String): String
}
