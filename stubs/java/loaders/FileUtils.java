// Stand-in for emoji2's MetadataRepoLoaderCallback: told when the emoji metadata has loaded or failed.
package loaders;

import fonts.FontData;

public abstract class FileUtils {
    public abstract void onMetadataLoaded(FontData data);

    public abstract void onFailed(Throwable e);
}
