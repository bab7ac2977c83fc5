/*
 * Finds service implementations with ServiceLoader and caches the first provider found for each
 * interface. It also loads all IModule providers once, lazily, for listing and for lookup by e().
 */
package com.bytedance.ttgame.framework.module.spi

import java.util.ServiceLoader

object ModuleManager {
  private val services = HashMap<Class<*>, Any>()
  private val modules by lazy { ServiceLoader.load(IModule::class.java).toList() }

  @Synchronized
  fun <T> getService(type: Class<T>): T? {
    // A missing provider is not cached, so each later call searches again.
    val service = services[type] ?: ServiceLoader.load(type).firstOrNull()?.also { services[type] = it }
    return type.cast(service)
  }

  fun getAllModules(): List<IModule> = modules

  fun getModuleByName(name: String): IModule? = modules.firstOrNull { it.e() == name }
}
