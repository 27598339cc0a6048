package androidx.databinding;

/**
 * The app's binding component: no binding adapters take a component here, so it has no getters.
 */
public interface DataBindingComponent {
}
