// Stand-in for Material's ViewUtils.isLayoutRtl.
package H1;

import android.view.View;

public final class a_2 {
    public static boolean s(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
