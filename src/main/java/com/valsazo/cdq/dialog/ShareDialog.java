/*
 * Holds the data behind a share popup: a context, a list of icon and label resource pairs, the
 * entity being shared and a listener. ShareAdapter turns each ShareItem into a grid cell and gives
 * it a click listener that carries the adapter and the position. The static accessors let that
 * outside listener read the dialog's context, items, entity and listener. The adapter reads
 * everything through its dialog field, so that field must be set before the RecyclerView asks for
 * views.
 */
package com.valsazo.cdq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.bean.ShareEntity;

import java.util.ArrayList;

import unnamed.ShareItemClickListener;

/**
 * 作用：分享弹窗
 */
public class ShareDialog extends Dialog {

    public Context context;
    public ArrayList<ShareItem> items;
    public ShareEntity shareEntity;
    public ShareListener listener;

    public ShareDialog(Context context, ShareEntity shareEntity, ShareListener listener) {
        super(context);
        this.context = context;
        this.shareEntity = shareEntity;
        this.listener = listener;
        items = new ArrayList<>();
        ShareItem wechat = new ShareItem();
        wechat.iconRes = R.drawable.ic_share_wechat;
        wechat.nameRes = R.string.share_wechat;
        items.add(wechat);
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        ShareAdapter adapter = new ShareAdapter();
        adapter.dialog = this;
        grid.setAdapter(adapter);
        setContentView(grid);
    }

    // 供外部点击监听读取弹窗字段
    public static Context contextOf(ShareDialog dialog) {
        return dialog.context;
    }

    public static ArrayList itemsOf(ShareDialog dialog) {
        return dialog.items;
    }

    public static ShareEntity shareEntityOf(ShareDialog dialog) {
        return dialog.shareEntity;
    }

    public static ShareListener listenerOf(ShareDialog dialog) {
        return dialog.listener;
    }

    /**
     * One grid entry. Both fields are Android resource ids: a drawable for the icon and a string
     * for the label.
     */
    public static class ShareItem {

        public int iconRes;
        public int nameRes;

    }

    public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareViewHolder> {

        /**
         * Must point at the owning dialog before any binding happens, because every adapter method
         * dereferences it.
         */
        public ShareDialog dialog;

        @NonNull
        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(dialog.context).inflate(R.layout.item_gridview_share, viewGroup, false);
            return new ShareViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareViewHolder viewHolder, int i) {
            // Position i indexes straight into the dialog's list, so the list must not shrink
            // between getItemCount and binding.
            ShareItem item = dialog.items.get(i);

            viewHolder.icon.setBackgroundResource(item.iconRes);
            viewHolder.label.setText(dialog.context.getResources().getText(item.nameRes));
            // The listener is handed this adapter and the position rather than the item itself.
            viewHolder.layout.setOnClickListener(new ShareItemClickListener(this, i));

        }

        @Override
        public long getItemId(int i) {
            // Ids equal positions, so an id stays tied to its entry only while the list order is
            // unchanged.
            return i;
        }

        @Override
        public int getItemCount() {
            return dialog.items.size();
        }

        public class ShareViewHolder extends RecyclerView.ViewHolder {

            public RelativeLayout layout;
            public ImageView icon;
            public TextView label;


            public ShareViewHolder(View itemView) {
                super(itemView);

                layout = itemView.findViewById(R.id.layoutShare);
                icon = itemView.findViewById(R.id.ivShareIcon);
                label = itemView.findViewById(R.id.tvShareName);
            }
        }
    }

    public interface ShareListener {
        void onShareItemClick(ShareItem item);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
