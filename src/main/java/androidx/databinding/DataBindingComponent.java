package androidx.databinding;

/**
 * The app's binding component. The binding compiler lists here a getter for each instance binding
 * adapter; the layouts of this app use static adapters only, so it has none.
 */
public interface DataBindingComponent {
}
