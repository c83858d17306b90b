package app.coroutine

object SuspendIds {
    @JvmField
    val suspendPackageFqName = S8.c_2("kotlin.suspend")
    @JvmField
    val suspendClassId = S8.a_2(q8.k_2.v, S8.f_2.p("suspend"))
}
