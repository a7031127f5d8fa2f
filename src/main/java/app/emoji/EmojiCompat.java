package app.emoji;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import compat.CompatApiBase;
import fonts.FontData;
import tables.TableView;

/**
 * The app's emoji support: the metadata (a flatbuffer) and the font shipped in res/raw load on a
 * thread of their own; once loaded, process() spans the emoji of a text, before that (or after a
 * failure) it returns the text as it is.
 */
public final class EmojiCompat {
    private static volatile EmojiCompat instance;
    public final Context context;
    public final CompatApiBase compatApi = Build.VERSION.SDK_INT >= 28 ? new PrecomputedSpannableChecker() : new EmojiCompatApi11();
    public final MetadataRepo metadataRepo = new MetadataRepo();
    public final EmojiCompatHolder holder = new EmojiCompatHolder(this);
    public volatile boolean loaded;
    public volatile Throwable failure;

    public EmojiCompat(Context context) {
        this.context = context;
    }

    public static EmojiCompat get() {
        return instance;
    }

    /**
     * Makes the app's EmojiCompat (once) and loads it from the two raw resources.
     */
    public static synchronized EmojiCompat init(Context context, int metadataId, int fontId) {
        if (instance == null) {
            instance = new EmojiCompat(context.getApplicationContext());
            instance.load(metadataId, fontId);
        }
        return instance;
    }

    public void load(int metadataId, int fontId) {
        FontLoadCallback callback = new FontLoadCallback(holder);
        new Thread(() -> {
            try {
                ByteBuffer metadata;
                try (InputStream stream = context.getResources().openRawResource(metadataId)) {
                    metadata = ByteBuffer.wrap(stream.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
                }
                TableView root = new TableView(metadata);
                File font = new File(context.getCacheDir(), "emoji_font.ttf");
                try (InputStream stream = context.getResources().openRawResource(fontId); OutputStream out = Files.newOutputStream(font.toPath())) {
                    stream.transferTo(out);
                }
                // The font arrives on the main thread; the glyphs' chars are those of the entries.
                new fonts.FileUtils() {
                    @Override
                    public void applyTypeface(Typeface typeface) {
                        FontData probe = new FontData(typeface, new char[0], root);
                        StringBuilder chars = new StringBuilder();
                        for (int i = 0; i < entryCount(root); i++) {
                            String glyph = new String(Character.toChars(new FontTable(probe, i).getCodepoint(0)));
                            chars.append(glyph.length() == 2 ? glyph : glyph + '\uFE0F');
                        }
                        callback.onMetadataLoaded(new FontData(typeface, chars.toString().toCharArray(), root));
                    }
                }.callbackSuccessAsync(Typeface.createFromFile(font), new Handler(Looper.getMainLooper()));
            } catch (Throwable e) {
                callback.onFailed(e);
            }
        }).start();
    }

    // The number of entries in the root's list (field 6).
    static int entryCount(tables.Table root) {
        int list = root.offset(6) + root.position;
        return root.buffer.getInt(root.buffer.getInt(list) + list);
    }

    public void initialize() {
        loaded = true;
    }

    public void fail(Throwable e) {
        failure = e;
        Log.w("EmojiCompat", "emoji metadata failed to load", e);
    }

    public CharSequence process(CharSequence text) {
        return loaded && text != null ? holder.processor.process(text) : text;
    }
}
