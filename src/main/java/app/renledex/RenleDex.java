/*
 * Holds a named duration in whole seconds with an optional color int, and supplies a comparator
 * that orders instances by ascending seconds.
 */
package app.renledex;

import java.util.Comparator;

public class RenleDex {
    /**
     * Uses Integer.compare rather than subtraction, so second counts of opposite sign cannot
     * overflow into a wrong order.
     */
    public static Comparator<RenleDex> bySeconds = new Comparator<RenleDex>() {
        @Override
        public int compare(RenleDex group1, RenleDex group2) {
            return Integer.compare(group1.getSeconds(), group2.getSeconds());
        }
    };

    String name;
    int seconds;
    /**
     * Stays -1 when the two-argument constructor is used, until setColor replaces it.
     */
    int color = -1;

    public RenleDex(String name, int seconds) {
        this.name = name;
        this.seconds = seconds;
    }

    public RenleDex(String name, int seconds, int color) {
        this.name = name;
        this.seconds = seconds;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getName() {
        return name;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
