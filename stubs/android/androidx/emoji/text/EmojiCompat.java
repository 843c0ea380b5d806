// Stand-in for androidx.emoji (EmojiCompat), for running the app under Robolectric; called members
// only. Emoji drawing is left to the platform fonts, so init only keeps the configuration.
package androidx.emoji.text;

public class EmojiCompat {

    private static EmojiCompat instance;

    private final Config config;

    private EmojiCompat(Config config) {
        this.config = config;
    }

    public static synchronized EmojiCompat init(Config config) {
        if (instance == null) instance = new EmojiCompat(config);
        return instance;
    }

    public abstract static class Config {
        protected Config() {
        }
    }
}
