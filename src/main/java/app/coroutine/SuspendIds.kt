/*
 * Holds fixed Kotlin compiler names for suspend: package kotlin.suspend and a class id in the
 * built-ins package.
 */
package app.coroutine

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object SuspendIds {
    @JvmField
    val suspendPackageFqName = FqName("kotlin.suspend")
    @JvmField
    val suspendClassId = ClassId(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, Name.identifier("suspend"))
}
