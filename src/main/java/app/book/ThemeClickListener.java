package app.book;

import android.view.View;

import top.fumiama.talvitix.json.ThemeStructure;

public final class ThemeClickListener implements View.OnClickListener {
   public final int kind;
   public final ChapterFetcher fetcher;
   public final ThemeStructure theme;
   public final int index;

   public ThemeClickListener(ChapterFetcher fetcher, ThemeStructure theme, int index, int kind) {
      this.kind = kind;
      this.fetcher = fetcher;
      this.theme = theme;
      this.index = index;
   }

   /**
    * Kind is kept but all branches act alike. Each passes the index and the theme's name and path
    * word to selectTheme.
    */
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
            F1.d_2.h("this$0", fetcher);
            F1.d_2.h("$it", theme);
            name = theme.name;
            F1.d_2.g("it.name", name);
            pathWord = theme.path_word;
            F1.d_2.g("it.path_word", pathWord);
            fetcher.selectTheme(index, name, pathWord);
            break;
         case 1:
            F1.d_2.h("this$0", fetcher);
            F1.d_2.h("$it", theme);
            name = theme.name;
            F1.d_2.g("it.name", name);
            pathWord = theme.path_word;
            F1.d_2.g("it.path_word", pathWord);
            fetcher.selectTheme(index, name, pathWord);
            break;
         default:
            F1.d_2.h("this$0", fetcher);
            F1.d_2.h("$it", theme);
            name = theme.name;
            F1.d_2.g("it.name", name);
            pathWord = theme.path_word;
            F1.d_2.g("it.path_word", pathWord);
            fetcher.selectTheme(index, name, pathWord);
      }

   }
}
