/*
 * ModuleManager loads every implementation and matches getModuleByName against e().
 */
package com.bytedance.ttgame.framework.module.spi

interface IModule {
  fun e(): String // name

  fun g(): String // version
}
