// Stand-in for a task that counts its active runs until it is closed.
package tasks;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountedTask {
    public final AtomicInteger activeCount = new AtomicInteger();
    public volatile boolean isClosed;
}
