/*
 * Runnable that, unless the shelf's state is marked busy, sets the ap_fol_txt label of the given
 * view to one of three string resources. It also installs a ShelfModeClickListener with the
 * matching mode: indexes 0 and 1 map to modes 0 and 1, and any other index maps to mode 2. A null
 * shelfState counts as not busy, while a busy one leaves the earlier text and listener in place.
 */
package shelf;


import android.view.View;
import android.widget.TextView;

import app.pageload.ShelfState;

import top.fumiama.talvitix.R;
import top.fumiama.talvitix.ui.cardflow.shelf.ShelfFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ShelfTextUpdater implements Runnable {
    public final int index;
    public final ShelfFragment shelf;
    /**
     * Needs an ap_fol_txt TextView inside it; otherwise findViewById returns null and setText
     * throws NullPointerException.
     */
    public final View emptyView;

    public ShelfTextUpdater(ShelfFragment shelf, View view, int i) {
        this.index = i;
        this.shelf = shelf;
        this.emptyView = view;
    }

    @Override
    public final void run() {
        int i = this.index;
        View view = this.emptyView;
        ShelfFragment shelfFragment = this.shelf;

        switch (i) {
            case 0:
                int i2 = ShelfFragment.initMarker;
                Intrinsics.checkNotNullParameter(shelfFragment, "this$0");
                ShelfState shelfState = shelfFragment.shelfState;
                // A null state is treated as idle, so the label is still set before any state
                // exists.
                if (shelfState == null || !shelfState.busy) {
                    ((TextView) view.findViewById(R.id.ap_fol_txt)).setText(2132017322);
                    // Replaces any listener set earlier on the view.
                    view.setOnClickListener(new ShelfModeClickListener(shelfFragment, 0));
                }
                break;
            case 1:
                int i3 = ShelfFragment.initMarker;
                Intrinsics.checkNotNullParameter(shelfFragment, "this$0");
                ShelfState shelfState2 = shelfFragment.shelfState;
                if (shelfState2 == null || !shelfState2.busy) {
                    ((TextView) view.findViewById(R.id.ap_fol_txt)).setText(2132017328);
                    view.setOnClickListener(new ShelfModeClickListener(shelfFragment, 1));
                }
                break;
            default:
                int i4 = ShelfFragment.initMarker;
                Intrinsics.checkNotNullParameter(shelfFragment, "this$0");
                ShelfState shelfState3 = shelfFragment.shelfState;
                if (shelfState3 == null || !shelfState3.busy) {
                    ((TextView) view.findViewById(R.id.ap_fol_txt)).setText(2132017331);
                    view.setOnClickListener(new ShelfModeClickListener(shelfFragment, 2));
                }
                break;
        }
    }
}
