// Stand-in for the support library's FragmentActivity: only so Glide 3.7 (built against it) resolves with(...) overloads and its instanceof checks; the app uses androidx.
package android.support.v4.app;

public class FragmentActivity extends androidx.fragment.app.FragmentActivity {
}
