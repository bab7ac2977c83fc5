/*
 * Callback with a success path only; dr calls it at once with an EmulatorResult.
 */
package com.bytedance.ttgame.framework.module.callback

interface ICallback<T> {
  fun onSuccess(result: T)
}
