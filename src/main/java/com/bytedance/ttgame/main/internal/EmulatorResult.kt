/*
 * Carries the outcome of dr's Build-property check to an ICallback.
 */
package com.bytedance.ttgame.main.internal

class EmulatorResult(val isEmulator: Boolean)
