/*
 * Grid adapter for photos picked for upload, backed by a list of media entries that the caller
 * owns and shares. An entry whose path is the marker "xiaoyang" is drawn as the add-picture slot.
 * Other entries are drawn as rounded thumbnails with a delete button. Taps are only reported
 * through UploadPicListener: the add slot calls onPicClick and a delete button calls ondelete with
 * its position, while the list itself is never changed here.
 */
package com.galvivel.www.modular.nav3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvivel.www.R;
import com.galvivel.www.widgets.GlideRoundedCornersTransform;
import com.wlf.mediapick.entity.MediaEntity;

import java.util.ArrayList;

/**
 * 功能介绍：照片上传适配器
 */
public class UploadPicAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MediaEntity> dataList;
    private UploadPicListener uploadPicListener;

    public UploadPicAdapter(Context context, ArrayList<MediaEntity> dataList, UploadPicListener uploadPicListener) {
        this.context = context;
        this.dataList = dataList;
        this.uploadPicListener = uploadPicListener;
    }

    @Override
    public int getCount() {
        // The count includes the marker entry, so one add slot plus two photos gives 3.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the path string rather than the MediaEntity.
        return dataList.get(position).getPath();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so each row's
        // listeners capture only its own position.
        View view = LayoutInflater.from(context).inflate(R.layout.upload_pic_item, null);
        final ImageView picture = view.findViewById(R.id.niceImageView);
        ImageView deleteView = view.findViewById(R.id.iv_delete);

        // The marker path selects the add slot, which hides the delete button and shows the add
        // icon in place of a thumbnail.
        if ("xiaoyang".equals(dataList.get(position).getPath())) {
            //点击先上传图片
            deleteView.setVisibility(View.GONE);
            picture.setImageResource(R.mipmap.upload_add);
        } else {
            deleteView.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.optionalTransform(new GlideRoundedCornersTransform(context, 5,
                    GlideRoundedCornersTransform.CornerType.ALL));
            //将图片添加到相应的ImageView
            Glide.with(context).load(dataList.get(position).getPath())
                    .apply(requestOptions).into(picture);
        }

        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is checked again at click time, so taps on real photo thumbnails do
                // nothing.
                if ("xiaoyang".equals(dataList.get(position).getPath())) {
                    uploadPicListener.onPicClick();
                }
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPicListener.ondelete(position);
            }
        });
        return view;
    }

    /**
     * Implemented by the owner of the list, which decides how to add pictures and how to drop the
     * entry at a given position.
     */
    public interface UploadPicListener {
        void onPicClick();
        void ondelete(int position);
    }
}
