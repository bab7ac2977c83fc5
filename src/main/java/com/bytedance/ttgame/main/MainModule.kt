/*
 * Answers module lookups as "main" with version "1.0.0", so getModuleByName("main") can find it.
 */
package com.bytedance.ttgame.main

import com.bytedance.ttgame.framework.module.spi.IModule

class MainModule : IModule {
  override fun e() = "main"

  override fun g() = "1.0.0"
}
