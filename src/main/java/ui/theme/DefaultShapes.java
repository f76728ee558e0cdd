/*
 * Builds one x_2 once from g_2.c(h_2.e(n)) with n of 4, 4 and 0; getShapes hands it to AppTheme.
 */
package ui.theme;

import a0.x_2;

import w1.h_2;

import x.g_2;

public final class DefaultShapes {

    private static final x_2 shapes = new x_2(g_2.c(h_2.e(4)),
            g_2.c(h_2.e(4)),
            g_2.c(h_2.e(0)));

    public static final x_2 getShapes() {
        return shapes;
    }
}
