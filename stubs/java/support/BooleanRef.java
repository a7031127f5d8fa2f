// Stand-in for Kotlin's Ref.BooleanRef; volatile, since a poller thread reads it.
package support;

public final class BooleanRef {
    public volatile boolean element;
}
