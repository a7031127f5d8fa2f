/*
 * Adapts InputStream sources to a ByteBuffer GIF decoder. a accepts a stream only when animation
 * is not disabled and the header parsers identify it as a GIF. b reads the whole stream into
 * memory and passes the wrapped bytes to the delegate decoder, returning null if reading fails.
 */
package app.gif;

import load.Options;
import U0.n_2;

import W0.F_2;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements n_2 {
   public final List parsers;
   public final n_2 gifDecoder;
   public final X0.g_2 arrayPool;

   public StreamGifDecoder(List parsers, BufferGifDecoder gifDecoder, X0.g_2 arrayPool) {
      this.parsers = parsers;
      this.gifDecoder = gifDecoder;
      this.arrayPool = arrayPool;
   }

   @Override
   public final boolean a(Object source, Options options) throws IOException {
      InputStream stream = (InputStream)source;
      boolean handles;
      // When disableAnimation is true, the stream is rejected without reading its header.
      if (!((Boolean)options.get(GifOptions.disableAnimation))) {
         List parsers = this.parsers;
         // Header detection uses the shared array pool and the given parsers. Any type other than
         // GIF gives false.
         if (com.bumptech.glide.d_2.t(this.arrayPool, stream, parsers) == ImageHeaderParser.ImageType.GIF) {
            handles = true;
            return handles;
         }
      }

      handles = false;
      return handles;
   }

   @Override
   public final F_2 b(Object source, int width, int height, Options options) throws IOException {
      InputStream stream = (InputStream)source;
      // The stream is copied in 16 KiB reads into a buffer that grows as needed. A large GIF is
      // held in memory in full.
      ByteArrayOutputStream output = new ByteArrayOutputStream(16384);
      byte[] noData = null;

      byte[] data;
      readStream: {
         try {
            byte[] buffer = new byte[16384];

            while(true) {
               int read = stream.read(buffer);
               // read returns -1 only at end of stream. A read of zero bytes keeps the loop going.
               if (read == -1) {
                  break;
               }

               output.write(buffer, 0, read);
            }

            output.flush();
         } catch (IOException e) {
            Log.isLoggable("StreamGifDecoder", 5);
            data = noData;
            // On an IOException, the partly read bytes are discarded and data stays null.
            break readStream;
         }

         data = output.toByteArray();
      }

      F_2 result;
      if (data == null) {
         // A failed read gives null rather than throwing to the caller.
         result = null;
      } else {
         ByteBuffer wrapped = ByteBuffer.wrap(data);
         // Width, height and options pass through unchanged to the ByteBuffer decoder.
         result = this.gifDecoder.b(wrapped, width, height, options);
      }

      return result;
   }
}
