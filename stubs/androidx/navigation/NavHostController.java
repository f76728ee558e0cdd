package androidx.navigation;

/**
 * Stand-in for Navigation's NavHostController (navigation-compose cannot run here, see README):
 * the app makes one for its subscription screen and navigates with none of its members.
 */
public final class NavHostController {
    /**
     * Takes no context, unlike Navigation's NavHostController(Context).
     */
    public NavHostController() {
    }
}
