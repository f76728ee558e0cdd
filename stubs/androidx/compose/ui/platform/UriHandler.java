package androidx.compose.ui.platform;

/**
 * Stand-in for Compose UI's UriHandler (Compose UI cannot run here, see README): opens a uri; the
 * setContent stand-in's handler starts a VIEW intent for it.
 */
public interface UriHandler {
    void openUri(String uri);
}
