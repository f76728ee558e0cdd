package ui.savedstate;

import com.evtavo.speakingtimer.R;

/**
 * View tag id under which a view keeps its {@link SavedStateOwner}.
 */
public final class ViewIds {
    /**
     * setViewTreeOwner and OwnerTagGetter both use this id, so they must stay the same.
     */
    public static final int viewTreeOwnerTagId = R.id.compose_view_saveable_id_tag;
}
