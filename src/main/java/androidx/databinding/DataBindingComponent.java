package androidx.databinding;

/**
 * The binding component that the data-binding compiler generates for an app (here written by hand, as the
 * build has no binding compiler). The app has no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
