/*
 * Runnable that sets a view's alpha from one of three numbers in a list: index 0 reads element 0,
 * index 1 reads element 1, and any other index reads element 2. It does nothing else, so whoever
 * posts it decides when the change is applied.
 */
package shelf;


import android.view.View;

import java.util.List;

import top.fumiama.talvitix.ui.cardflow.shelf.ShelfFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ShelfAlphaUpdater implements Runnable {
    public final int index;
    public final View view;
    /**
     * Elements must be Numbers, and the list needs at least three of them whenever index is
     * neither 0 nor 1, or get throws IndexOutOfBoundsException.
     */
    public final List alphas;

    public ShelfAlphaUpdater(int i, View view, List list) {
        this.index = i;
        this.view = view;
        this.alphas = list;
    }

    @Override
    public final void run() {
        int i = this.index;
        View view = this.view;
        List list = this.alphas;
        float byteValue;

        switch (i) {
            case 0:
                int i2 = ShelfFragment.initMarker;
                // Throws with the parameter name "$alphae" if the list is null, before any alpha
                // is set.
                Intrinsics.checkNotNullParameter(list, "$alphae");
                byteValue = ((Number) list.get(0)).floatValue();
                break;
            case 1:
                int i3 = ShelfFragment.initMarker;
                Intrinsics.checkNotNullParameter(list, "$alphae");
                byteValue = ((Number) list.get(1)).floatValue();
                break;
            // Every index other than 0 and 1, negative ones included, lands here.
            default:
                int i4 = ShelfFragment.initMarker;
                Intrinsics.checkNotNullParameter(list, "$alphae");
                byteValue = ((Number) list.get(2)).floatValue();
                break;
        }
        view.setAlpha(byteValue);
    }
}
