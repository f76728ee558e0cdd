package androidx.databinding;

/**
 * Stand-in for the databinding runtime's DataBindingComponent (not served by any registry): the
 * holder of instance binding adapters. The project's layouts use none, so it has no members.
 */
public interface DataBindingComponent {
}
