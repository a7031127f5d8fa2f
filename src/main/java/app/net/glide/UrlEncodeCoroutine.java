/*
 * URL-encodes one string with URLEncoder in the platform default charset, as a coroutine body with
 * no suspension point, so invoke returns the encoded text directly.
 */
package app.net.glide;

import java.net.URLEncoder;
import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class UrlEncodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String text;

    public UrlEncodeCoroutine(String text, Continuation completion) {
        super(2, completion);

        this.text = text;
    }

    /**
     * create ignores value; the new instance carries only the text and the completion.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UrlEncodeCoroutine(text, completion);
    }

    @Override
    public final Object invoke(Object storeOwner, Object completion) {
        return ((UrlEncodeCoroutine) create((CoroutineScope) storeOwner, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);

            // Form encoding: "a b&c" becomes "a+b%26c", with spaces turning into "+" rather than
            // "%20".
            return URLEncoder.encode(
                text,
                Charset.defaultCharset().name()
            );
        } catch (Throwable thrown) {
            // The charset-name overload of encode declares the checked
            // UnsupportedEncodingException; sneakyThrow passes it on unchanged, along with any
            // failure rethrown by throwOnFailure.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
