/*
 * Sends one GET through ComandyMethods.request as a JSON-encoded ComandyCapsule carrying the URL
 * plus host and user-agent headers, then parses the JSON reply and returns its Base64 body decoded
 * to bytes. A reply code other than 200 becomes an IllegalArgumentException holding the decoded
 * body text. When a listener is given, a ProgressPoller thread reports progress while request
 * blocks, and the shared BooleanRef finished tells it to stop. The body has no suspension point,
 * so invoke runs it to the end and returns its value directly.
 */
package app.net.glide;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

import api.ApiHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import progress.ProgressCallback;
import support.BooleanRef;
import kotlin.text.StringsKt;

import top.fumiama.talvitix.json.ComandyCapsule;
import top.fumiama.talvitix.lib.ComandyMethods;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class CapsuleRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CapsuleOwner owner;

    public final String url;

    public final ProgressCallback listener;

    public final ComandyMethods methods;

    public CapsuleRequestCoroutine(
        CapsuleOwner owner,
        String url,
        ProgressCallback listener,
        ComandyMethods methods,
        Continuation completion
    ) {
        super(2, completion);

        this.owner = owner;
        this.url = url;
        this.listener = listener;
        this.methods = methods;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CapsuleRequestCoroutine(owner, url, listener, methods, completion);
    }

    @Override
    public final Object invoke(Object storeOwner, Object completion) {
        return ((CapsuleRequestCoroutine) create((CoroutineScope) storeOwner, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String UA = ApiHolder.getUserAgent();
        ComandyCapsule capsule = new ComandyCapsule();
        capsule.url = url;
        capsule.method = "GET";
        capsule.headers = new HashMap();
        String afterScheme = StringsKt.substringAfter(url, "://", url);
        capsule.headers.put("host", StringsKt.substringBefore(afterScheme, "/", afterScheme));
        Map headers = capsule.headers;
        Intrinsics.checkNotNullExpressionValue(headers, "capsule.headers");
        headers.put("user-agent", UA);

        String para = gson.toJson(capsule);

        final BooleanRef finished = new BooleanRef();

        if (listener != null) {
            // Started before request so polling overlaps the blocking call; switchId 1 selects the
            // poller's default branch.
            new Thread(
                new ProgressPoller(finished, url, methods, para, listener, 1)
            ).start();
        }

        Intrinsics.checkNotNullExpressionValue(para, "para");
        String cap = methods.request(para);

        Object data = null;

        if (cap != null) {
            // Set before onProgress(100) so the poller's next check ends its loop.
            finished.element = true;

            if (listener != null) {
                listener.onProgress(100);
            }

            ComandyCapsule ret = (ComandyCapsule) new com.google.gson.Gson().fromJson(
                cap,
                ComandyCapsule.class
            );

            if (ret != null) {
                int code = ret.code;
                String d = ret.data;

                if (code != 200) {
                    if (d != null) {
                        byte[] bytes = Base64.decode(d, 0);
                        Intrinsics.checkNotNullExpressionValue(bytes, "decode(d, Base64.DEFAULT)");

                        data = StringsKt.decodeToString(bytes);
                    }

                    // For a non-200 code, data holds the decoded body text, or null when the reply
                    // carried none.
                    throw new IllegalArgumentException("HTTP" + code + " " + data);
                }

                if (d != null) {
                    data = Base64.decode(d, 0);
                }
            }
        }

        // Also reached when there is no reply, so the poller stops either way. A reply has given
        // the listener its 100 above.
        finished.element = true;

        if (listener != null && cap == null) {
            listener.onProgress(100);
        }

        // Null when request returned null, the reply parsed to null, or a 200 reply had no data.
        return data;
    }

}
