/*
 * Carries the suspended state of UpdateManager.checkUpdate across suspensions; its fields keep the
 * connection, reader, views and progress updater between resumes.
 */
package app.update;

import android.view.View;

import app.async.HostActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import transport.Connection;

public final class ViewActionContinuation extends ContinuationImpl {
   public Connection session;
   public boolean forceRefresh;
   public Object value;
   public int resultState;
   public final UpdateManager owner;
   public HostActivity fragment;
   public HostActivity activity;
   public ChannelReader repository;
   public View view;
   public ProgressBarUpdater progressUpdater;
   public Object extra;

   public ViewActionContinuation(UpdateManager owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.value = result;
      // Each resume stores the result, sets the top bit of resultState and re-enters checkUpdate
      // with this object, null and false as its arguments.
      this.resultState |= Integer.MIN_VALUE;
      return this.owner.checkUpdate(null, null, false, this);
   }
}
