/*
 * Plain RecyclerView adapter for a feed-style list in which every row shows the same fixed avatar
 * URL, name and text, plus an image grid whose size depends on the position. getItemCount reports
 * Integer.MAX_VALUE, so the list scrolls on practically without end and no data list backs it.
 * onCreateViewHolder inflates item_friends_circle into the private CircleViewHolder, and
 * onBindViewHolder fills it through that holder's static accessors.
 */
package com.valsazo.cdq.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsazo.cdq.R;
import com.valsazo.cdq.widgets.FriendsCircleImageLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class FriendsCircleAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * One URL reused for the avatar and for every image in the grid.
     */
    public String imageUrl = "https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fcar0.autoimg.cn%2Fupload%2F2013%2F2%2F18%2Fu_20130218165304639264.jpg&refer=http%3A%2F%2Fcar0.autoimg.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1633160580&t=ce946552a31ea0c740e9c265bfa86d6f";
    public FriendsCircleAdapter(Context context) {
        this.context = context;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        // The cast holds because onCreateViewHolder only ever creates CircleViewHolder.
        CircleViewHolder holder = (CircleViewHolder) holders;

        CircleViewHolder.getAvatarView(holder).setImageURI(imageUrl);
        CircleViewHolder.getNameView(holder).setText("张三");
        CircleViewHolder.getContentView(holder).setText("来看美女啦");

        List<String> urls = new ArrayList<>();
        // The image count cycles from 0 to 9 with the position: position 0 shows none, 7 shows
        // seven, 13 shows three and 20 shows none again.
        position=position%10;
        for (int i = 0; i < position; i++) {
            urls.add(imageUrl);
        }

        CircleViewHolder.getImageLayout(holder).setImageUrls(urls);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        return new CircleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_friends_circle, parent, false));
    }

    @Override
    public int getItemCount() {

        // Integer.MAX_VALUE rows, with the content derived only from the position.
        return Integer.MAX_VALUE;
    }

    /**
     * Looks up the four views once when the holder is created, so binding does no repeated
     * findViewById.
     */
    private static class CircleViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView avatarView;
        public TextView nameView, contentView;
        public FriendsCircleImageLayout imageLayout;

        public CircleViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.friends_circle_item_avatar_view);
            nameView = itemView.findViewById(R.id.friends_circle_item_name_tv);
            contentView = itemView.findViewById(R.id.friends_circle_item_content_tv);
            imageLayout = itemView.findViewById(R.id.friends_circle_item_image_layout);
        }

        /**
         * The static accessors take the holder explicitly and return its cached fields.
         */
        public static SimpleDraweeView getAvatarView(CircleViewHolder holder) {
            return holder.avatarView;
        }

        public static TextView getNameView(CircleViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getContentView(CircleViewHolder holder) {
            return holder.contentView;
        }

        public static FriendsCircleImageLayout getImageLayout(CircleViewHolder holder) {
            return holder.imageLayout;
        }
    }
}
