// Stand-in for the data-binding runtime's DataBindingComponent: the holder of instance binding adapters. The
// layouts here use static adapters only, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
