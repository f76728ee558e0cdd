package com.evtavo.speakingtimer;

/**
 * A yes/no test on one value.
 */
public interface Predicate<T> {

    /**
     * Accepts every value.
     */
    @SuppressWarnings("rawtypes")
    Predicate TRUE = value -> true;

    /**
     * Rejects every value.
     */
    @SuppressWarnings("rawtypes")
    Predicate FALSE = value -> false;

    /**
     * TRUE and FALSE are raw, so using them as Predicate<T> needs an unchecked cast.
     */
    boolean apply(T value);
}
