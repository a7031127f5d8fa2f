// Stand-in for Glide's pooled ModelKey: keys come from KEY_QUEUE and go back to it after a lookup.
package model;

import java.util.ArrayDeque;

public final class ModelKey {
    public static final ArrayDeque KEY_QUEUE = new ArrayDeque();
    public Object model;

    public static ModelKey get(Object model) {
        ModelKey key;
        synchronized (KEY_QUEUE) {
            key = (ModelKey) KEY_QUEUE.poll();
        }
        if (key == null) {
            key = new ModelKey();
        }
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModelKey && model.equals(((ModelKey) other).model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }
}
