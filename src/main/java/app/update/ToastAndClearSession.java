/*
 * Shows a short toast from a string resource and then detaches the connection's progress listener,
 * as a coroutine step.
 */
package app.update;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import transport.Connection;
import kotlin.ResultKt;

public final class ToastAndClearSession extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Connection session;

    public ToastAndClearSession(Context context, Continuation completion, Connection session) {
        super(2, completion);
        this.context = context;
        this.session = session;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (new ToastAndClearSession(this.context, completion, this.session));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call runs a fresh copy from create, which keeps the same context and connection,
        // and returns Unit.
        ToastAndClearSession task = (ToastAndClearSession) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Toast.makeText(this.context, 2132017240, Toast.LENGTH_SHORT).show();
        // Clearing the listener undoes the hookup made by DownloadProgressTask, so later progress
        // reports no longer reach the progress bar.
        this.session.progressListener = null;
        return Unit.INSTANCE;
    }
}
