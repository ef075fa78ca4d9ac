/* Stand-in for the AndroidX data-binding runtime (not served): the component type the mappers take. */
package androidx.databinding;

public interface DataBindingComponent {
}
