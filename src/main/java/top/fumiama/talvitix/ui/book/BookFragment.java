/*
 * Shows a comic's page and drives its loading. onViewCreated reads the "path" argument and
 * navigates up at once when it is missing. Otherwise it starts the handler setup, wires the
 * download button and a menu provider, and finally launches loadBook. loadBook fetches the
 * information with one retry and passes the raw JSON to showBook, which parses it, keeps it in
 * bookInfoHolder for the menu and adds a button per chapter group. showChapters fills the chapter
 * list for a chosen group, and updateMenu decides whether the menu offers the comic's reclass
 * entry.
 */
package top.fumiama.talvitix.ui.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.MenuProvider;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.book.BookErrorToast;
import app.book.BookHandlerSetup;
import app.book.BookInfoKt;
import app.book.BookLoadContinuation;
import app.book.BookLoadErrorToast;
import app.book.BookMenuUpdater;
import app.book.BookNavigateUp;
import app.book.BookRetryErrorToast;
import app.book.BookStringLookup;
import app.book.BookToastThenBack;
import app.book.ChapterFetcher;
import app.book.ThemeClickListener;
import app.book.ViewClickHandler;
import app.bookinfo.BookInfoHolder;
import app.emoji.EmojiCompat;
import app.fragmentview.ProgressHost;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import top.fumiama.talvitix.R;
import top.fumiama.talvitix.json.BookInfoStructure;
import top.fumiama.talvitix.json.ChapterStructure;
import top.fumiama.talvitix.json.ThemeStructure;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The book screen: the comic at the "path" argument with its chapter groups and the chapters of
 * the chosen group.
 */
public final class BookFragment extends ProgressHost {
    public static final AtomicReference handlerRef = new AtomicReference();
    /**
     * Given to every group button's click listener in showBook, so the listeners hold whatever
     * handler is set when showBook runs.
     */
    public ChapterFetcher handler;
    /**
     * Null until showBook parses an answer; the menu checks for null before reading it.
     */
    public BookInfoHolder bookInfoHolder;
    public String path;
    /**
     * Set by updateMenu; the reclass item appears only when this is true and the book information
     * is loaded.
     */
    public boolean reclassShown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        path = getArguments() == null ? null : getArguments().getString("path");
        // Without a path nothing can load, so the screen only navigates up and skips all other
        // setup.
        if (path == null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookNavigateUp(this, null));
            return;
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookHandlerSetup(this, null));
        new BookStringLookup(this, 0).invoke(10);
        Button download = view.findViewById(R.id.book_download);
        download.setText((String) new BookStringLookup(this, 1).invoke(R.string.download_chapters));
        download.setOnClickListener(new ViewClickHandler(this, 0, path));
        // Tied to the view's lifecycle owner, so the provider goes away with the view, and
        // onCreateMenu runs again each time updateMenu invalidates the menu.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                BookInfoStructure info = bookInfoHolder == null ? null : bookInfoHolder.bookInfo;
                if (reclassShown && info != null) {
                    menu.add(info.results.comic.reclass.display);
                }
            }

            @Override
            public boolean onMenuItemSelected(MenuItem item) {
                // Returning false leaves the selection unhandled by this provider.
                return false;
            }
        }, getViewLifecycleOwner());
        // loadBook runs last, after the button and menu are in place.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> loadBook(this, (Continuation) completion));
    }

    /**
     * Loads the comic's information and shows it. A failed load toasts and is tried once more; when
     * that fails too, the screen toasts and goes back.
     */
    public static Object loadBook(BookFragment fragment, Continuation completion) {
        BookLoadContinuation continuation;
        // A set sign bit marks a resume of this method's own continuation: the bit is cleared and
        // the stored label is used; otherwise a fresh continuation keeps the fragment.
        if (completion instanceof BookLoadContinuation && (((BookLoadContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (BookLoadContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new BookLoadContinuation(fragment, completion);
            continuation.savedFragment = fragment;
        }
        // The fragment is read back from the continuation so a resumed call works on the one saved
        // at the first call.
        fragment = continuation.savedFragment;
        Object result = continuation.result;
        // Example trace: label 0 is even, so it becomes 1 and fetches. A failure at 1 toasts, sets
        // 2 and loops, where 2 becomes 3 and fetches again. A failure at 3 toasts and goes back,
        // and success at either label shows the book.
        while (true) {
            // Labels 0 and 2 start a fetch, 1 and 3 take its answer.
            if ((continuation.label & 1) == 0) {
                continuation.label++;
                try {
                    result = BookInfoKt.fetchBookInfo(fragment.path, continuation);
                } catch (Exception e) {
                    // A fetch that fails before it suspends answers here instead of through the continuation.
                    result = kotlin.ResultKt.createFailure(e);
                }
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            }
            try {
                ResultKt.throwOnFailure(result);
            } catch (Exception e) {
                // Label 1 means the first attempt failed, so one more attempt follows.
                if (continuation.label == 1) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookLoadErrorToast(fragment, e, null));
                    continuation.label = 2;
                    continue;
                }
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookRetryErrorToast(fragment, e, null));
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookToastThenBack(fragment, null));
                return kotlin.Unit.INSTANCE;
            }
            // The successful answer is the raw JSON text that showBook parses.
            fragment.showBook((String) result, continuation);
            return kotlin.Unit.INSTANCE;
        }
    }

    public void showBook(String raw, Continuation continuation) {
        try {
            BookInfoStructure info = new Gson().fromJson(raw, BookInfoStructure.class);
            bookInfoHolder = new BookInfoHolder(info);
            ((TextView) findCachedView(R.id.book_name)).setText(EmojiCompat.get().process(info.results.comic.name));
            ((TextView) findCachedView(R.id.book_brief)).setText(info.results.comic.brief);
            LinearLayout themes = (LinearLayout) findCachedView(R.id.book_themes);
            List<ThemeStructure> groups = info.results.groups;
            // One button per group, each listener getting the group and its index.
            for (int i = 0; i < groups.size(); i++) {
                Button button = new Button(getContext());
                button.setText(groups.get(i).name);
                button.setOnClickListener(new ThemeClickListener(handler, groups.get(i), i, 0));
                themes.addView(button);
            }
            new BookStringLookup(this, 0).invoke(100);
            new BookMenuUpdater(this, null).invoke(continuation);
        } catch (Exception e) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookErrorToast(this, e, null));
        }
    }

    public void showChapters(int themeIndex, List<ChapterStructure> chapters) {
        LinearLayout list = (LinearLayout) findCachedView(R.id.book_chapters);
        // No list view means there is nothing to fill, so the chapters are dropped.
        if (list == null) {
            return;
        }
        // Clearing first makes a newly chosen group replace the shown chapters instead of adding
        // to them.
        list.removeAllViews();
        for (ChapterStructure chapter : chapters) {
            TextView row = new TextView(getContext());
            row.setText(chapter.name);
            list.addView(row);
        }
    }

    public void updateMenu(boolean hasReclass) {
        reclassShown = hasReclass;
        // Invalidating makes the menu provider rebuild the menu with the new flag.
        requireActivity().invalidateMenu();
    }
}
