package androidx.databinding;

/**
 * The component type the bindings and mappers are handed; the data-binding compiler would
 * generate it. The layouts use no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
