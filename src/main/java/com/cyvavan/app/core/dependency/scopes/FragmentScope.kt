/*
 * Runtime-retained, documented annotation used as a fragment-level scope marker.
 */
package com.cyvavan.app.core.dependency.scopes

import kotlin.annotation.AnnotationRetention

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
