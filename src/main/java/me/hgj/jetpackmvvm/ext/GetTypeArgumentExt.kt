package me.hgj.jetpackmvvm.ext

import java.lang.reflect.ParameterizedType

/**
 * The class given as type argument of type [bound] somewhere up [obj]'s superclass chain, the
 * nearest one first (e.g. the VM of `BaseActivity<VM, DB>`).
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> getTypeArgument(obj: Any, bound: Class<T>): Class<T> {
    var clazz: Class<*>? = obj.javaClass
    while (clazz != null) {
        val type = clazz.genericSuperclass
        if (type is ParameterizedType) {
            // Only plain classes match; a type variable or parameterized argument at one level is
            // skipped and the search climbs on.
            type.actualTypeArguments.firstOrNull { it is Class<*> && bound.isAssignableFrom(it) }
                ?.let { return it as Class<T> }
        }
        clazz = clazz.superclass
    }
    throw IllegalStateException("${obj.javaClass.name} gives no ${bound.simpleName} type argument")
}
