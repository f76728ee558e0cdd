package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;

/**
 * Stand-in for navigation-compose's rememberNavController (cannot run here, see README): one
 * controller per place in the composition, kept across recompositions.
 */
public final class NavHostControllerKt {
    private NavHostControllerKt() {
    }

    public static final NavHostController rememberNavController(Navigator<?>[] navigators, Composer composer, int changed) {
        composer.startReplaceableGroup(-312215566);
        // Plain remember; Navigation uses rememberSaveable and adds navigators.
        Object controller = composer.rememberedValue();
        if (controller == Composer.Companion.getEmpty()) {
            controller = new NavHostController();
            composer.updateRememberedValue(controller);
        }
        composer.endReplaceableGroup();
        return (NavHostController) controller;
    }
}
