/*
 * Receives the outcome of loading emoji font data for an EmojiCompatHolder. A failure goes to the
 * holder's EmojiCompat. A success stores the data on the holder, builds an EmojiProcessor from it
 * together with the compat object's API helper, its metadata repository and a signature set, and
 * only after that calls initialize.
 */
package app.emoji;

import android.os.Build;

import compat.CompatApiBase;
import loaders.FileUtils;
import fonts.FontData;

import java.util.Set;

public final class FontLoadCallback extends FileUtils {
   public final EmojiCompatHolder owner;

   public FontLoadCallback(EmojiCompatHolder owner) {
      this.owner = owner;
   }

   @Override
   public final void onFailed(Throwable e) {
      ((EmojiCompat)this.owner.compat).fail(e);
   }

   @Override
   public final void onMetadataLoaded(FontData loaded) {
      EmojiCompatHolder owner = this.owner;
      owner.fontData = loaded;
      FontData data = owner.fontData;
      Object compat = owner.compat;
      CompatApiBase compatApi = ((EmojiCompat)compat).compatApi;
      MetadataRepo repo = ((EmojiCompat)compat).metadataRepo;
      ((EmojiCompat)compat).getClass();
      Set sigSet;
      // From API level 34 the signatures come from PlatformSignatures; older levels take them from
      // another source.
      if (Build.VERSION.SDK_INT >= 34) {
         sigSet = PlatformSignatures.get();
      } else {
         sigSet = com.bumptech.glide.c_2.r();
      }
      owner.processor = new EmojiProcessor(data, compatApi, repo, sigSet);
      EmojiCompat compat1 = (EmojiCompat) owner.compat;
      compat1.initialize();
   }
}
