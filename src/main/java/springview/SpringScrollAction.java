/*
 * SpringBase subclass that keeps a reference to a SpringView and sets the inherited mode field at
 * construction.
 */
package springview;

import com.liaoinstan.springview.widget.SpringView;

import springcore.SpringBase;

public final class SpringScrollAction extends SpringBase {
    public final SpringView springView;


    public SpringScrollAction(SpringView springView) {
        this.springView = springView;
        // 3 matches the ordinal of SpringMode.SCROLL.
        this.mode = 3;
    }
}
