package androidx.databinding;

/**
 * The app declares no instance binding adapters, so the component the bindings receive has no
 * members.
 */
public interface DataBindingComponent {
}
