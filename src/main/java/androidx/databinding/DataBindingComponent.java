package androidx.databinding;

/** Normally written by the data binding generator; no binding adapters here. */
public interface DataBindingComponent {
}
