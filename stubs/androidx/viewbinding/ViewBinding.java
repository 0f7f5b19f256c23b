// Stand-in for androidx.viewbinding.ViewBinding (Android's view binding runtime), which no
// registry reachable here serves: only the member that the app's binding classes use.
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout. */
public interface ViewBinding {
  /** The layout's root view. */
  View getRoot();
}
