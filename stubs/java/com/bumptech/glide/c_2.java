// Stand-in for Glide's Util set helper: r() makes a new, empty set.
package com.bumptech.glide;

import java.util.HashSet;
import java.util.Set;

public final class c_2 {
    public static Set r() {
        return new HashSet();
    }
}
