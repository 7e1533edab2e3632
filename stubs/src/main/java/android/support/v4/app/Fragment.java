// Stand-in for the support library's Fragment: only so Glide 3.7 (built against it) resolves with(...) overloads; the app uses androidx.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
