/*
 * Click listener bound to a ChapterFetcher, a ThemeStructure and its position in a list. Every
 * kind branch does the same work: it checks its inputs are non-null, reads the theme's name and
 * path_word, and passes them with the index to fetcher.selectTheme.
 */
package app.book;

import android.view.View;

import top.fumiama.talvitix.json.ThemeStructure;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeClickListener implements View.OnClickListener {
   public final int kind;
   public final ChapterFetcher fetcher;
   public final ThemeStructure theme;
   public final int index;

   /**
    * Note the argument order: kind comes last here but is stored first. The index is passed
    * through unchanged to selectTheme.
    */
   public ThemeClickListener(ChapterFetcher fetcher, ThemeStructure theme, int index, int kind) {
      this.kind = kind;
      this.fetcher = fetcher;
      this.theme = theme;
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      int index = this.index;
      ThemeStructure theme = this.theme;
      ChapterFetcher fetcher = this.fetcher;
      String name;
      String pathWord;
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(fetcher, "this$0");
            Intrinsics.checkNotNullParameter(theme, "$it");
            name = theme.name;
            // A theme with a null name or path_word throws here, so selectTheme never receives a
            // null string.
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            pathWord = theme.path_word;
            Intrinsics.checkNotNullExpressionValue(pathWord, "it.path_word");
            // For example, a theme at index 2 calls selectTheme(2, theme.name, theme.path_word)
            // when clicked.
            fetcher.selectTheme(index, name, pathWord);
            break;
         // Same behaviour as kind 0. The separate case keeps every kind value pointing at the same
         // handling.
         case 1:
            Intrinsics.checkNotNullParameter(fetcher, "this$0");
            Intrinsics.checkNotNullParameter(theme, "$it");
            name = theme.name;
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            pathWord = theme.path_word;
            Intrinsics.checkNotNullExpressionValue(pathWord, "it.path_word");
            fetcher.selectTheme(index, name, pathWord);
            break;
         // Any kind other than 0 or 1 also falls here and behaves identically.
         default:
            Intrinsics.checkNotNullParameter(fetcher, "this$0");
            Intrinsics.checkNotNullParameter(theme, "$it");
            name = theme.name;
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            pathWord = theme.path_word;
            Intrinsics.checkNotNullExpressionValue(pathWord, "it.path_word");
            fetcher.selectTheme(index, name, pathWord);
      }

   }
}
