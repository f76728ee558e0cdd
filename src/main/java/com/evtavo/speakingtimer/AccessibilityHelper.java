package com.evtavo.speakingtimer;

import android.view.View;
import android.widget.Button;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * What accessibility services are told about views that draw their own meaning.
 */
public final class AccessibilityHelper {

    private AccessibilityHelper() {
    }

    /**
     * Names the action a click on the view takes, and can present the view as a button.
     */
    public static class AccessibleLabel extends AccessibilityDelegateCompat {

        private final String label;
        private final boolean isButton;

        public AccessibleLabel(String label) {
            // This sets the label only; the view keeps its own class name.
            this(label, false);
        }

        public AccessibleLabel(String label, boolean isButton) {
            this.label = label;
            this.isButton = isButton;
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            // super runs first so the default node info is in place before the click action is
            // added.
            super.onInitializeAccessibilityNodeInfo(host, info);
            // A labelled click action makes services announce the label as what a click does.
            info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK, label));
            if (isButton) {
                // Services then present the view as a button, whatever its real class.
                info.setClassName(Button.class.getName());
            }
        }
    }
}
