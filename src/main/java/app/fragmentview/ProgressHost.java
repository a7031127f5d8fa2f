package app.fragmentview;

import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A screen whose views (its progress bar among them) are looked up once and kept while its view
 * lives.
 */
public abstract class ProgressHost extends Fragment {
    public static int INIT_STATE = 0;
    public final SparseArray<View> cachedViews = new SparseArray<>();

    /**
     * The view with this id, or null when the screen has no view (any more) or no such view.
     */
    public View findCachedView(int id) {
        View root = getView();
        if (root == null) {
            cachedViews.clear();
            return null;
        }
        View view = cachedViews.get(id);
        if (view == null) {
            view = root.findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cachedViews.clear();
    }
}
