package app.timer.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityTimerInfoBindingImpl extends ActivityTimerInfoBinding {

  // Maps each view id to its index in the bound views array.
  private static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    // The numbers are slots in the array from mapBindings, and the constructor casts each slot to
    // a fixed type, so reordering these without the casts throws ClassCastException.
    VIEW_IDS.put(com.evtavo.speakingtimer.R.id.tv_title, 1);
    VIEW_IDS.put(com.evtavo.speakingtimer.R.id.tv_dismiss, 2);
    VIEW_IDS.put(com.evtavo.speakingtimer.R.id.tv_app, 3);
    VIEW_IDS.put(com.evtavo.speakingtimer.R.id.adView, 4);
    VIEW_IDS.put(com.evtavo.speakingtimer.R.id.close_ib, 5);
  }

  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1;

  public ActivityTimerInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Array size 6 is slot 0 for the root plus the five ids in VIEW_IDS; adding a view to the
    // layout means raising this count and adding an entry.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private ActivityTimerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
    // Local field count is 0 because this layout observes no variables; onFieldChange then never
    // has a field to react to.
    super(
        bindingComponent,
        root,
        0x0,
        (com.google.android.gms.ads.AdView) objects[4],
        (androidx.appcompat.widget.AppCompatImageButton) objects[5],
        (androidx.appcompat.widget.AppCompatButton) objects[3],
        (androidx.appcompat.widget.AppCompatTextView) objects[2],
        (androidx.appcompat.widget.AppCompatTextView) objects[1]
    );

    rootLayout = ((ConstraintLayout) objects[0]);
    // Clears the root's tag before setRootTag stores this binding on the root view.
    rootLayout.setTag(null);

    setRootTag(root);
    // Starts with one pending bit set, so the first pass executes once even with no variables.
    invalidateAll();
  }

  /**
   * Sets the flags to exactly 0x1 under the lock, dropping any other bits, then calls requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x1;
    }

    requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Clearing under the same lock as hasPendingBindings() keeps a read from seeing a half-updated flag.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int i, Object locals, int id) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }
}
