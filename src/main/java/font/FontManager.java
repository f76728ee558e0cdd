package font;

import android.graphics.Typeface;

/**
 * Maps a digit font index to a typeface. No font file is shipped, so the fonts are the platform's
 * own families.
 */
public class FontManager {
    private static final String[] FAMILIES = {
            "sans-serif", "sans-serif-light", "sans-serif-thin", "sans-serif-condensed",
            "sans-serif-medium", "serif", "monospace", "serif-monospace", "casual", "cursive"
    };
    /**
     * Created lazily on the first getInstance call.
     */
    private static FontManager instance;

    private final Typeface[] typefaces = new Typeface[FAMILIES.length];
    /** index of the font last handed out, which is the one in use */
    private int currentIndex = 0;

    private FontManager() {
        for (int i = 0; i < FAMILIES.length; i++) {
            typefaces[i] = Typeface.create(FAMILIES[i], Typeface.NORMAL);
        }
    }

    public static FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }

    /**
     * Returns the typeface for the index and makes it the current one. An index outside the list
     * gives the first font.
     */
    public Typeface getTypeface(int index) {
        // Example: with ten families, 9 gives "cursive" and 10 or -1 gives "sans-serif"; the
        // fallback index also becomes the current one.
        currentIndex = index >= 0 && index < typefaces.length ? index : 0;
        return typefaces[currentIndex];
    }

    /**
     * The font family names, in index order.
     */
    public String[] getFontNames() {
        // Returns a copy, so callers cannot reorder the list that the indexes refer to.
        return FAMILIES.clone();
    }

    public Typeface getCurrentTypeface() {
        return typefaces[currentIndex];
    }
}
