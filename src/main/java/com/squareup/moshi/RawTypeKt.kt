/*
 * Adds a rawType property to reflection Types via Moshi's Types.getRawType; for example,
 * List<String> gives List.
 */
@file:JvmName("x_2")

package com.squareup.moshi

import java.lang.reflect.Type

val Type.rawType: Class<*>
    @JvmName("a")
    get() = Types.getRawType(this)
