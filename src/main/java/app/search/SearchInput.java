package app.search;

import android.text.Editable;
import android.text.TextWatcher;

import app.async.MultiTaskRunnable;

import top.fumiama.talvitix.ui.home.HomeFragment;

/**
 * What is typed in the home screen's search box, and the kind of search ("name" or "author").
 * Each change also reaches the home view model's query.
 */
public final class SearchInput implements TextWatcher {
    public final HomeFragment fragment;
    public String query;
    public String type = "name";

    public SearchInput(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable text) {
        query = text.toString();
        new MultiTaskRunnable(fragment, 10, query).run();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
