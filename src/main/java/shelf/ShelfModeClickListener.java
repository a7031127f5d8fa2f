/*
 * Handles a click on one of three sort headers of the shelf. The mode picks a base sort order (2,
 * 4 or 0) and checks whether the shelf's current sortOrder already lies in that mode's range. It
 * then passes the base, the clicked view's ap_fim image and that flag to ShelfFragment.toggleSort
 * and stores its result as the new sortOrder. When the order was outside the range the page is
 * reset first, and every branch ends with reload.
 */
package shelf;


import android.view.View;
import android.widget.ImageView;

import top.fumiama.talvitix.R;
import top.fumiama.talvitix.ui.cardflow.shelf.ShelfFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ShelfModeClickListener implements View.OnClickListener {
    public final int mode;
    public final ShelfFragment shelf;

    public ShelfModeClickListener(ShelfFragment shelfFragment, int i) {
        this.mode = i;
        this.shelf = shelfFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ShelfFragment shelfFragment = this.shelf;

        // Each mode owns a range of sort orders; a click outside the current range switches mode.
        switch (i) {
            case 0:
                int i2 = ShelfFragment.initMarker;
                Intrinsics.checkNotNullParameter(shelfFragment, "this$0");
                int i3 = shelfFragment.sortOrder;
                boolean z = true;
                // The flag stays true only for 2 <= sortOrder < 4; for example, sortOrder 5 fails
                // 5 < 4, so z is false and the page is reset.
                if (2 > i3 || i3 >= 4) {
                    z = false;
                }
                ImageView imageView = (ImageView) view.findViewById(R.id.ap_fim);
                // Throws if the clicked view has no ap_fim child, so each header this listener is
                // attached to needs one.
                Intrinsics.checkNotNullExpressionValue(imageView, "it.apim");
                shelfFragment.sortOrder = ShelfFragment.toggleSort(2, imageView, z);
                // Resetting only when the range changes keeps the current page when the same
                // header is clicked again.
                if (!z) {
                    shelfFragment.resetPage();
                }
                shelfFragment.reload();
                break;
            case 1:
                int i4 = ShelfFragment.initMarker;
                Intrinsics.checkNotNullParameter(shelfFragment, "this$0");
                // Mode 1's range is open-ended: any sortOrder of 4 or more counts as already in
                // it.
                boolean z2 = shelfFragment.sortOrder >= 4;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.ap_fim);
                Intrinsics.checkNotNullExpressionValue(imageView2, "it.apim");
                shelfFragment.sortOrder = ShelfFragment.toggleSort(4, imageView2, z2);
                if (!z2) {
                    shelfFragment.resetPage();
                }
                shelfFragment.reload();
                break;
            default:
                int i5 = ShelfFragment.initMarker;
                Intrinsics.checkNotNullParameter(shelfFragment, "this$0");
                int i6 = shelfFragment.sortOrder;
                // With this range 0..1, a negative sortOrder belongs to no mode, so a click on any
                // header resets the page.
                boolean z3 = 0 <= i6 && i6 < 2;
                ImageView imageView3 = (ImageView) view.findViewById(R.id.ap_fim);
                Intrinsics.checkNotNullExpressionValue(imageView3, "it.apim");
                shelfFragment.sortOrder = ShelfFragment.toggleSort(0, imageView3, z3);
                if (!z3) {
                    shelfFragment.resetPage();
                }
                shelfFragment.reload();
                break;
        }
    }
}
