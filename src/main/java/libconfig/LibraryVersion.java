package libconfig;

/**
 * The version part of a native library's file name.
 */
public final class LibraryVersion {
    public final String name;

    public LibraryVersion(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
