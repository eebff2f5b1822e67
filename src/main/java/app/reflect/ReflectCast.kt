/*
 * Casts value to this KClass's type, throwing ClassCastException when it is not an instance, null
 * included.
 */
package app.reflect

import kotlin.reflect.KClass

inline fun <T : Any> KClass<T>.cast(value: Any?): T {
    if (!isInstance(value)) throw ClassCastException("Value cannot be cast to $qualifiedName")
    return value as T
}
