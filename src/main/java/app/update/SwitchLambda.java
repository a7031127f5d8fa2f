package app.update;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.H_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.k_2;

import app.async.HostActivity;
import app.download.worker.DownloadHandler;

import kotlin.Lazy;
import soltenia.UnitValue;

import chapters.ChapterLoader;

import functions.Initializer;
import kotlin.jvm.internal.Lambda;
import viewmodel.EmptyViewModelExtras;
import viewmodel.ViewModelExtras;

import top.fumiama.talvitix.ui.vm.ViewMangaActivity;
import top.fumiama.talvitix.view.ChapterToggleButton;

import runtime.Intrinsics;

/**
 * One lambda class serving several callbacks. kind chooses the branch, and the meaning of target
 * and arg depends on it.
 */
public final class SwitchLambda extends Lambda implements Initializer {
   public final int kind;
   public final Object target;
   public final Object arg;

   public SwitchLambda(Object target, int kind, Object arg) {
      super(0);
      this.kind = kind;
      this.target = target;
      this.arg = arg;
   }

   /**
    * kind 0 saves arg (an Integer) as "skipVersion" in the activity's private preferences. Any
    * other kind treats target as a DownloadHandler and arg as a View.
    */
   public final void dispatch() {
      int currentKind = this.kind;
      Object argument = this.arg;
      Object owner = this.target;
      switch(currentKind) {
      case 0:
         HostActivity activity = (HostActivity)owner;
         SharedPreferences preferences = activity.getPreferences(0);
         Intrinsics.checkNotNull("getPreferences(MODE_PRIVATE)", preferences);
         // Unboxing a null arg here throws. A skip version must always be supplied.
         Integer skipVersion = (Integer)argument;
         SharedPreferences.Editor editor = preferences.edit();
         editor.putInt("skipVersion", skipVersion);
         editor.apply();
         editor.apply();
         break;
      default:
         DownloadHandler handler = (DownloadHandler)owner;
         // The handler is published statically before the chapter load starts.
         ViewMangaActivity.downloadHandler = handler;
         Dialog dialog = handler.dialog;
         // The dialog is optional and is shown only when the handler has one.
         if (dialog != null) {
            dialog.show();
         }

         ChapterToggleButton toggleButton = (ChapterToggleButton)((View)argument).findViewById(2131362525);
         int index = toggleButton.getIndex();
         String mangaId = handler.mangaId;
         String chapterId = handler.chapterId;
         // The index read from the toggle button selects which chapter is loaded.
         ChapterLoader.loadChapter(null, index, mangaId, chapterId, false);
         break;
      }
   }

   @Override
   public final Object invoke() {
      UnitValue unit = UnitValue.INSTANCE;
      int currentKind = this.kind;
      k_2 factoryOwner = null;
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
         Initializer extrasProducer = (Initializer)owner;
         ViewModelExtras extras;
         // A non-null result from the producer wins. The owner's defaults are only a fallback.
         if (extrasProducer != null) {
            extras = (ViewModelExtras)extrasProducer.invoke();
            if (extras != null) {
               return extras;
            }
         }

         // Evaluating the lazy owner may create it on first access.
         k0_2 storeOwner = (k0_2)((Lazy)argument).getValue();
         if (storeOwner instanceof k_2) {
            factoryOwner = (k_2)storeOwner;
         }

         if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
         } else {
            // If the owner offers no defaults, empty extras are used instead of null.
            extras = EmptyViewModelExtras.INSTANCE;
         }

         return extras;
      default:
         k0_2 producedOwner = (k0_2)((Lazy)argument).getValue();
         k_2 providerOwner;
         if (producedOwner instanceof k_2) {
            providerOwner = (k_2)producedOwner;
         } else {
            providerOwner = null;
         }

         g0_2 ownerFactory;
         // The owner's own factory is preferred. The target's default factory is used only when
         // the owner lacks one or returns null.
         if (providerOwner != null) {
            ownerFactory = providerOwner.getDefaultViewModelProviderFactory();
            if (ownerFactory != null) {
               return ownerFactory;
            }
         }

         g0_2 defaultFactory = ((H_2)owner).getDefaultViewModelProviderFactory();
         Intrinsics.checkNotNull("defaultViewModelProviderFactory", defaultFactory);
         return defaultFactory;
      }
   }
}
