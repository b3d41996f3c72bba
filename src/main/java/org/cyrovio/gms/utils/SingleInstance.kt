package org.cyrovio.gms.utils

@PublishedApi
internal val singleInstances = HashMap<Class<*>, Any>()

/** The one instance of [T] in this process, made by [init] on the first call. */
inline fun <reified T : Any> singleInstanceOf(noinline init: () -> T): T =
    synchronized(singleInstances) { singleInstances.getOrPut(T::class.java, init) as T }
