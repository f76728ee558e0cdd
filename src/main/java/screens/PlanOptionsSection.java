package screens;

import a0.ButtonKt;
import a0.TextKt;
import a0.b0_2;
import a0.u_2;

import androidx.compose.runtime.Composer;

import app.billing2.PlanOption;
import app.ui.resources.StringResourcesKt;

import com.evtavo.speakingtimer.R;

import java.util.List;

/**
 * Composables of the subscription screen: the placeholder shown while billing connects, and a
 * list of plan buttons under an optional title.
 */
public final class PlanOptionsSection {

    /** Tells the user that the store is being reached. */
    public static final void Placeholder(Composer composer, int changed) {
        // Each start must meet its endReplaceableGroup on every path; the key tells this group
        // apart from others for the composer.
        composer.startReplaceableGroup(-1046326735);
        TextKt.Text(StringResourcesKt.stringResource(R.string.plan_placeholder, composer, 0),
                u_2.typography(composer).getBody1(), composer, 0);
        composer.endReplaceableGroup();
    }

    /**
     * Shows the title (when titleRes is not null), then one button per option, labelled with its
     * string and running its onClick; tag (when not null) marks the buttons, as a test tag does.
     */
    public static final void PlanList(List<PlanOption> options, String tag, Integer titleRes, Composer composer, int changed) {
        composer.startReplaceableGroup(1354283170);
        b0_2 typography = u_2.typography(composer);
        if (titleRes != null) {
            TextKt.Text(StringResourcesKt.stringResource(titleRes, composer, 0), typography.getH6(), composer, 0);
        }
        // An empty list shows only the title, or nothing at all when titleRes is also null.
        for (PlanOption option : options) {
            // Every button gets the same tag, so the tag does not tell them apart.
            ButtonKt.Button(option.getOnClick(), StringResourcesKt.stringResource(option.getStringResId(), composer, 0),
                    typography.getBody1(), tag, composer, 0);
        }
        composer.endReplaceableGroup();
    }
}
