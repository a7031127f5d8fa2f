// Stand-in for a short-named click listener class: kind 6 hands the click to its target listener.
package com.google.android.material.datepicker;

import android.view.View;

public final class n_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public n_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((View.OnClickListener) target).onClick(view);
    }
}
