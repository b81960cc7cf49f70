// Stand-in for androidx.viewbinding's ViewBinding (androidx.databinding:viewbinding is not served):
// the one interface the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
