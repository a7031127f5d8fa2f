/*
 * Shared click listener whose kind picks one of five actions, with two untyped slots holding that
 * action's objects. Kind 0 launches a BookClickTask in a book fragment's lifecycle scope. Kind 1
 * either opens a downloaded chapter zip in ViewMangaActivity or updates the download selection
 * counter. Kind 2 navigates to a comic's page, and kind 3 to search results. Any other kind
 * navigates with a path using an action id read from a CachingFragment.
 */
package app.book;

import androidx.navigation.fragment.NavHostFragment;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import h0.F_2;

import java.io.File;
import java.lang.ref.Reference;

import app.download.worker.DownloadHandler;

import app.fragmentview.CachingFragment;

import app.search.SearchInput;

import top.fumiama.talvitix.MainActivity;
import top.fumiama.talvitix.json.ComicStructure;
import top.fumiama.talvitix.ui.book.BookFragment;
import top.fumiama.talvitix.ui.comicdl.ComicDlFragment;
import top.fumiama.talvitix.ui.home.HomeFragment;
import top.fumiama.talvitix.ui.vm.ViewMangaActivity;
import top.fumiama.talvitix.view.ChapterToggleButton;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ViewClickHandler implements View.OnClickListener {
   /**
    * Decides how primary and secondary are cast in onClick. The pairs are: 0 BookFragment and
    * String, 1 File and DownloadHandler, 2 ComicStructure and HomeFragment, 3 SearchInput and
    * HomeFragment, otherwise CachingFragment and String. A mismatched pair fails with
    * ClassCastException on click.
    */
   public final int kind;
   public final Object primary;
   public final Object secondary;

   public ViewClickHandler(Object primary, int kind, Object secondary) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Fixes kind to 4, which reaches the default branch. The path goes in secondary and the
    * fragment in primary.
    */
   public ViewClickHandler(String path, CachingFragment fragment) {
      this.kind = 4;
      this.secondary = path;
      this.primary = fragment;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      boolean canNavigate;
      switch (kind) {
         case 0: {
            BookFragment bookFragment = (BookFragment)this.primary;
            String argument = (String)this.secondary;
            // lifecycleScope cancels the task when the fragment's lifecycle is destroyed. The
            // click only starts it and does not wait for it.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(bookFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookClickTask(bookFragment, argument, null));
            break;
         }
         case 1: {
            File zipFile = (File)this.primary;
            DownloadHandler handler = (DownloadHandler)this.secondary;
            // A chapter opens straight from its zip only when the zip file exists and the handler
            // is not in selection mode. Otherwise the click counts as a selection toggle.
            if (zipFile.exists() && !handler.selectMode) {
               ((ChapterToggleButton)view.findViewById(2131362525)).setBackgroundResource(2131231006);
               ((ChapterToggleButton)view.findViewById(2131362525)).setChecked(false);
               // The handler is passed to ViewMangaActivity through a static field rather than
               // through the intent.
               ViewMangaActivity.downloadHandler = handler;
               Dialog dialog = handler.dialog;
               if (dialog != null) {
                  // The dialog is shown before the activity lookup, so it still appears even when
                  // no activity can be started below.
                  dialog.show();
               }

               // The reader starts at the index stored on the clicked chapter button.
               int position = ((ChapterToggleButton)view.findViewById(2131362525)).getIndex();
               String[] urlArray = handler.urlArray;
               String[] uuidArray = handler.uuidArray;
               // Both arrays must be non-null, or these checks throw before any intent is built.
               Intrinsics.checkNotNullParameter(urlArray, "urlArray");
               Intrinsics.checkNotNullParameter(uuidArray, "uuidArray");
               Reference activityRef = MainActivity.activityRef;
               // If the main activity reference is missing or already cleared, no activity is
               // started.
               if (activityRef != null) {
                  Context context = (MainActivity)activityRef.get();
                  if (context != null) {
                     Intent intent = new Intent(context, ViewMangaActivity.class);
                     // callFrom zipFirst and the absolute zip path travel with the position and
                     // both arrays.
                     intent.putExtra("position", position).putExtra("urlArray", urlArray).putExtra("uuidArray", uuidArray).putExtra("callFrom", "zipFirst").putExtra("zipFile", zipFile.getAbsolutePath());
                     context.startActivity(intent);
                  }
               }
            } else {
               ((ChapterToggleButton)view.findViewById(2131362525)).setBackgroundResource(2131231015);
               TextView counter = null;
               int count;
               int checked;
               if (((ChapterToggleButton)view.findViewById(2131362525)).isChecked()) {
                  int initState = DownloadHandler.INIT_STATE;
                  ComicDlFragment fragment = handler.getFragment();
                  if (fragment != null) {
                     counter = (TextView)fragment.findCachedView(2131362527);
                  }

                  // When the counter view cannot be found, the method returns before checkedCount
                  // changes, so the count stays in step with what is displayed.
                  if (counter == null) {
                     return;
                  }

                  count = handler.count();
                  // A checked button adds one to checkedCount. For example, with count() 12 and
                  // checkedCount 3, the label becomes "12/4".
                  checked = handler.checkedCount + 1;
                  handler.checkedCount = checked;
               } else {
                  int initState = DownloadHandler.INIT_STATE;
                  ComicDlFragment fragment = handler.getFragment();
                  if (fragment != null) {
                     counter = (TextView)fragment.findCachedView(2131362527);
                  }

                  if (counter == null) {
                     return;
                  }

                  count = handler.count();
                  // An unchecked button subtracts one. With count() 12 and checkedCount 4, the
                  // label goes back to "12/3".
                  checked = handler.checkedCount - 1;
                  handler.checkedCount = checked;
               }

               // The label is written as total first and then selected, separated by a slash.
               counter.setText((CharSequence)(count + "/" + checked));
            }
            break;
         }
         case 2: {
            ComicStructure comic = (ComicStructure)this.primary;
            HomeFragment homeFragment = (HomeFragment)this.secondary;
            Intrinsics.checkNotNullParameter(comic, "$this_apply");
            Intrinsics.checkNotNullParameter(homeFragment, "this$0");
            Bundle bundle = new Bundle();
            // The comic's path_word is sent under the key path.
            bundle.putString("path", comic.path_word);
            navhost.NavigationController navController = NavHostFragment.findNavController(homeFragment);
            Intrinsics.checkNotNullParameter(navController, "navController");
            F_2 destination = navController.h();
            // Navigation runs only when h() returns non-null and calling d on it with this action
            // id also gives non-null. Otherwise the click does nothing.
            if (destination == null || destination.d(2131361874) == null) {
               canNavigate = false;
            } else {
               canNavigate = true;
            }

            if (canNavigate) {
               navController.m(2131361874, bundle, null);
            }
            break;
         }
         case 3: {
            SearchInput search = (SearchInput)this.primary;
            HomeFragment homeFragment = (HomeFragment)this.secondary;
            Intrinsics.checkNotNullParameter(search, "this$0");
            Intrinsics.checkNotNullParameter(homeFragment, "this$1");
            String query = search.query;
            // A null or empty query ends the click without navigating.
            if (query != null) {
               CharSequence text = query;
               if (text.length() > 0) {
                  canNavigate = true;
               } else {
                  canNavigate = false;
               }

               if (canNavigate) {
                  Bundle bundle = new Bundle();
                  // The query goes in as a CharSequence and the search type as a string, under the
                  // keys query and type.
                  bundle.putCharSequence("query", (CharSequence)search.query);
                  bundle.putString("type", search.type);
                  navhost.NavigationController navController = NavHostFragment.findNavController(homeFragment);
                  Intrinsics.checkNotNullParameter(navController, "navController");
                  F_2 destination = navController.h();
                  if (destination != null && destination.d(2131361878) != null) {
                     navController.m(2131361878, bundle, null);
                  }
               }
            }
            break;
         }
         default: {
            String path = (String)this.secondary;
            CachingFragment fragment = (CachingFragment)this.primary;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            navhost.NavigationController navController = NavHostFragment.findNavController(fragment);
            Intrinsics.checkNotNullParameter(navController, "navController");
            F_2 destination = navController.h();
            if (destination != null) {
               // The action id comes from the fragment's capacity field. Each CachingFragment can
               // therefore point the same path click at its own destination.
               int actionId = fragment.capacity;
               if (destination.d(actionId) != null) {
                  canNavigate = true;
               } else {
                  canNavigate = false;
               }

               if (canNavigate) {
                  navController.m(actionId, bundle, null);
               }
            }
         }
      }

   }
}
