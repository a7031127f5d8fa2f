/*
 * Packs four small actions into one function object, chosen by kind. Kinds 0 and 1 run a side
 * effect through dispatch and return Unit: kind 0 stores a version to skip in the activity's
 * private preferences, and kind 1 registers a download handler and loads the chapter picked in a
 * view. Kind 2 returns ViewModel creation extras and any other kind returns a ViewModel factory,
 * each falling back from a supplied source to the lazy owner's defaults. What target and arg must
 * hold depends on kind.
 */
package app.update;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import app.async.HostActivity;
import app.download.worker.DownloadHandler;

import kotlin.Unit;
import kotlin.Lazy;

import chapters.ChapterLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;

import top.fumiama.talvitix.ui.vm.ViewMangaActivity;
import top.fumiama.talvitix.view.ChapterToggleButton;
import kotlin.jvm.internal.Intrinsics;


public final class SwitchLambda extends Lambda implements Function0 {
   public final int kind;
   /**
    * Its type depends on kind: HostActivity for 0, DownloadHandler for 1, a possibly null
    * Function0 for 2, and Fragment otherwise; any other type throws ClassCastException.
    */
   public final Object target;
   /**
    * An Integer version for 0, a View for 1, and a Lazy ViewModelStoreOwner for 2 and up.
    */
   public final Object arg;

   public SwitchLambda(Object target, int kind, Object arg) {
      super(0);
      this.kind = kind;
      this.target = target;
      this.arg = arg;
   }

   /**
    * Any kind other than 0 takes the download branch; invoke sends only kinds 0 and 1 here.
    */
   public final void dispatch() {
      int currentKind = this.kind;
      Object argument = this.arg;
      Object owner = this.target;
      switch(currentKind) {
      case 0:
         HostActivity activity = (HostActivity)owner;
         SharedPreferences preferences = activity.getPreferences(0);
         Intrinsics.checkNotNullExpressionValue(preferences, "getPreferences(MODE_PRIVATE)");
         // A null arg would throw a NullPointerException when putInt unboxes it.
         Integer skipVersion = (Integer)argument;
         SharedPreferences.Editor editor = preferences.edit();
         editor.putInt("skipVersion", skipVersion);
         // apply updates the preferences in memory at once and writes them to disk in the
         // background.
         editor.apply();
         editor.apply();
         break;
      default:
         DownloadHandler handler = (DownloadHandler)owner;
         // The handler is put in a static field of ViewMangaActivity, so it stays reachable there
         // after this call returns.
         ViewMangaActivity.downloadHandler = handler;
         Dialog dialog = handler.dialog;
         if (dialog != null) {
            dialog.show();
         }

         // The chapter index comes from a ChapterToggleButton found by a fixed id inside arg.
         ChapterToggleButton toggleButton = (ChapterToggleButton)((View)argument).findViewById(2131362525);
         int index = toggleButton.getIndex();
         String mangaId = handler.mangaId;
         String chapterId = handler.chapterId;
         ChapterLoader.loadChapter(null, index, mangaId, chapterId, false);
         break;
      }
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      int currentKind = this.kind;
      HasDefaultViewModelProviderFactory factoryOwner = null;
      Object argument = this.arg;
      Object owner = this.target;
      switch(currentKind) {
      case 0:
         dispatch();
         return unit;
      case 1:
         dispatch();
         return unit;
      case 2:
         Function0 extrasProducer = (Function0)owner;
         CreationExtras extras;
         // The supplied producer is used only when it returns non-null extras; otherwise the lazy
         // owner is resolved.
         if (extrasProducer != null) {
            extras = (CreationExtras)extrasProducer.invoke();
            if (extras != null) {
               return extras;
            }
         }

         // getValue creates the lazy owner if it does not exist yet.
         ViewModelStoreOwner storeOwner = (ViewModelStoreOwner)((Lazy)argument).getValue();
         if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)storeOwner;
         }

         if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
         } else {
            // An owner that gives no default factory support gets empty extras.
            extras = CreationExtras.Empty.INSTANCE;
         }

         return extras;
      default:
         ViewModelStoreOwner producedOwner = (ViewModelStoreOwner)((Lazy)argument).getValue();
         HasDefaultViewModelProviderFactory providerOwner;
         if (producedOwner instanceof HasDefaultViewModelProviderFactory) {
            providerOwner = (HasDefaultViewModelProviderFactory)producedOwner;
         } else {
            providerOwner = null;
         }

         ViewModelProvider.Factory ownerFactory;
         // The owner's own factory is used when it offers a non-null one; otherwise the fragment's
         // default factory is returned.
         if (providerOwner != null) {
            ownerFactory = providerOwner.getDefaultViewModelProviderFactory();
            if (ownerFactory != null) {
               return ownerFactory;
            }
         }

         ViewModelProvider.Factory defaultFactory = ((Fragment)owner).getDefaultViewModelProviderFactory();
         Intrinsics.checkNotNullExpressionValue(defaultFactory, "defaultViewModelProviderFactory");
         return defaultFactory;
      }
   }
}
