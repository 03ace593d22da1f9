// Stand-in for the BGA base adapter library (cn.bingoogolapple.baseadapter), which the registry does not serve.
package cn.bingoogolapple.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row holder of a {@link BGARecyclerViewAdapter}: its view helper and the data index it shows. */
public class BGARecyclerViewHolder extends RecyclerView.ViewHolder {
    final BGAViewHolderHelper mViewHolderHelper;
    int mDataPosition = RecyclerView.NO_POSITION;

    public BGARecyclerViewHolder(View itemView) {
        super(itemView);
        mViewHolderHelper = new BGAViewHolderHelper(itemView);
    }
}
