package androidx.databinding;

/**
 * What the data binding compiler generates into an app: the component that supplies binding
 * adapters with instance methods. The app's layouts use none, so it declares no getter.
 */
public interface DataBindingComponent {
}
