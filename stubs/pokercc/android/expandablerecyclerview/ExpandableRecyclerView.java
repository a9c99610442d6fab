// Stand-in for pokercc.android.expandablerecyclerview.ExpandableRecyclerView, a library no registry
// here serves: the app only lays it out and sets its adapter, which does the grouping itself, so it
// is a plain RecyclerView.
package pokercc.android.expandablerecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandableRecyclerView extends RecyclerView {

    public ExpandableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
