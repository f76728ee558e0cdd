package com.evtavo.speakingtimer;

/**
 * Holds the play button and the left and right buttons that the current page drives. The page
 * asks for an update with a combination of the flags below.
 */
public interface FabContainer {

    /** Redraw the play button now. */
    int FAB_IMMEDIATE = 1;
    /** Redraw the play button, as after a change of what it does. */
    int FAB_SHRINK_AND_EXPAND = 2;
    /** Redraw the play button and animate its icon. */
    int FAB_MORPH = 3;
    /**
     * The play-button requests share the two low bits, values 0 to 3; the other flags use 8 and
     * up. FAB_IMMEDIATE | FAB_SHRINK_AND_EXPAND equals FAB_MORPH.
     */
    int FAB_ANIMATION_MASK = 3;
    /** Redraw the left and right buttons now. */
    int BUTTONS_IMMEDIATE = 8;
    /** Make the buttons ignore clicks, as while the page swaps its views. */
    int BUTTONS_DISABLE = 32;
    /** Give the play button the focus. */
    int FAB_REQUEST_FOCUS = 64;
    /** Hide the play button and the buttons until the next redraw. */
    int FAB_AND_BUTTONS_HIDE = 128;

    void updateFab(int updateTypes);
}
