package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the component interface handed to the
 * binding classes. The app's binding adapters are all static (or Kotlin objects), so it declares
 * no getters.
 */
public interface DataBindingComponent {
}
