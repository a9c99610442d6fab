// Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime, which no registry
// here serves. The app's bindings only pass it on; this app has no binding adapters of its own.
package androidx.databinding;

public interface DataBindingComponent {
}
