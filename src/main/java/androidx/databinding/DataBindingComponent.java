package androidx.databinding;

/** What the data-binding compiler would generate for an app whose binding adapters are all static: nothing. */
public interface DataBindingComponent {
}
