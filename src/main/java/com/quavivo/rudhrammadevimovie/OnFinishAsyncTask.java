/*
 * Callback contract with one no-argument method signalling a finished task.
 */
package com.quavivo.rudhrammadevimovie;

public interface OnFinishAsyncTask
{
  public abstract void OnFinishTask();
}
