// Stand-in for Firebase Functions (not served by the registries here): what a callable answered, the
// "result" field decoded from JSON (String, Double, Boolean, Map, List or null).
package com.google.firebase.functions

class HttpsCallableResult internal constructor(val data: Any?)
