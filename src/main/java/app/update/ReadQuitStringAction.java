/*
 * Fetches a text value over the reader's connection inside a coroutine. It sends the reader's
 * prefix plus a fixed command, skips a fixed-size part of the reply, then reads a 4-byte length
 * header and that many payload bytes, and decodes them as the result. The string "null" comes back
 * when the connection won't open, when the header itself reads "null", when the payload is empty,
 * or when an error occurs.
 */
package app.update;


import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import transport.Connection;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ReadQuitStringAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChannelReader repository;

   public ReadQuitStringAction(ChannelReader repository, Continuation completion) {
      super(2, completion);
      this.repository = repository;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ReadQuitStringAction(this.repository, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Unlike the other steps in this package, invoke returns the body's result, the string,
      // rather than Unit.
      return ((ReadQuitStringAction) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
    public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ChannelReader reader = this.repository;
      Connection connection = reader.connection;
      boolean open = connection.ensureOpen(0);
      String quit = "null";
      if (open) {
         try {
            connection.write(reader.prefix + "get81quit");
            // The first 36 bytes of the reply are read and thrown away.
            connection.read(36, false);

            byte[] header = connection.read(4, false);
            if (!Intrinsics.areEqual(StringsKt.decodeToString(header), "null")) {
               int length = ChannelReader.decodeLength(header);
               byte[] payload = new byte[0];
               // If the header read gave back more than 4 bytes, the extra bytes already belong to
               // the payload: with 6 bytes back and a length of 10, 2 bytes are kept and 8 more
               // are read.
               if (header.length > 4) {
                  payload = ArraysKt.plus(payload, ArraysKt.copyOfRange(header, 4, header.length));
               }

               byte[] data = ArraysKt.plus(payload, connection.read(length - payload.length, false));
               if (data.length != 0) {
                  quit = StringsKt.decodeToString(data);
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         // Once the connection is open, it is closed whether the request and the read succeeded
         // or not.
         connection.close();
      }

      return quit;
   }
}
