/*
 * Calls springView.i() on every scroll change of the view it is attached to; none of the scroll
 * positions are passed on.
 */
package springview;

import android.view.View;

import com.liaoinstan.springview.widget.SpringView;

// Forwards scroll changes to the SpringView.
public final class SpringScrollListener implements View.OnScrollChangeListener {
    public final SpringView springView;

    public SpringScrollListener(SpringView springView) {
        this.springView = springView;
    }

    /**
     * View.OnScrollChangeListener is only available from API level 23.
     */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int ignored = SpringView.i0;
        springView.i();
    }
}
