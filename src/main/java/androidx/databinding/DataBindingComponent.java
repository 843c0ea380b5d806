package androidx.databinding;

/**
 * Provides the instances of non-static binding adapters. No layout of this app uses one, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
