package app.model;

/**
 * The history that an action is applied to; no member of it is called.
 */
public interface ActionHistory {
}
