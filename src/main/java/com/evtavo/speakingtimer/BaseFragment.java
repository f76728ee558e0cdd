package com.evtavo.speakingtimer;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import uidata.UiSettings;

/**
 * A page of DeskClock. It drives the activity's play button and left and right buttons, and asks
 * the activity to redraw them with {@link #requestUpdate(int)}.
 */
public abstract class BaseFragment extends Fragment implements FabContainer {

    private final UiSettings.PageType pageType;

    public BaseFragment(UiSettings.PageType pageType) {
        // The page type is fixed for the fragment's life.
        this.pageType = pageType;
    }

    public UiSettings.PageType getPageType() {
        return pageType;
    }

    /**
     * Asks the activity to redraw its buttons; the flags are those of {@link FabContainer}.
     */
    public void requestUpdate(int updateTypes) {
        // getActivity() is null once the page is detached; instanceof is then false and the
        // request is dropped.
        if (getActivity() instanceof FabContainer) {
            ((FabContainer) getActivity()).updateFab(updateTypes);
        }
    }

    /**
     * Views of this page update the activity's buttons through the page.
     */
    @Override
    public void updateFab(int updateTypes) {
        // A view holding the page as its FabContainer reaches the activity's updateFab(int) this
        // way. The ImageView overload is a different method.
        requestUpdate(updateTypes);
    }

    public abstract void onFabClick(ImageView fab);

    /**
     * Draws the play button for the page's current state.
     */
    public abstract void updateFab(ImageView fab);

    /**
     * Draws the play button and animates its icon.
     */
    public abstract void animatePlayButton(ImageView fab);

    public abstract void setupButtons(Button leftButton, Button rightButton);

    /**
     * The left button's click.
     */
    public abstract void onDelete(Button leftButton);

    /**
     * The right button's click.
     */
    public abstract void onAddMinute(Button rightButton);

    /**
     * Called when the digits font is chosen; pages that show digits apply it.
     */
    protected void onFontChanged(int fontIndex) {
    }

    /**
     * Keys the activity passes on; true when the page used the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // No key is used by default, so the activity's own handling runs.
        return false;
    }
}
