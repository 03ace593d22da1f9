// Stand-in for the BGA base adapter library (cn.bingoogolapple.baseadapter), which the registry does not serve.
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

/** Click on a row of a {@link BGARecyclerViewAdapter}; position is the index in the adapter's data. */
public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
