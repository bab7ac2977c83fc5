/*
 * Holds the environment name and channel settings that ed.init keeps and hands back through its
 * getters.
 */
package com.bytedance.ttgame.core

class SdkConfig(val env: String, val channelConfig: Map<String, Any>)
