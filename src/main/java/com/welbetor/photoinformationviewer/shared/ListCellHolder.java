/*
 * Binds one row of a RecyclerView list: the constructor looks up the two text labels and, when the
 * row layout has one, an accessory image, and callers then fill the public fields directly.
 * setAccessoryType picks the icon and its square size for that image, and setSeparatorVisibility
 * shows or hides an optional separator line. Both methods do nothing when the row layout lacks the
 * view they touch.
 */
package com.welbetor.photoinformationviewer.shared;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.welbetor.photoinformationviewer.R;

public class ListCellHolder extends RecyclerView.ViewHolder {
    public TextView textLabel;
    public TextView detailTextLabel;
    public ImageView accessoryImageView;

    private View separator;

    public ListCellHolder(View itemView) {
        super(itemView);

        textLabel = itemView.findViewById(R.id.text_label);
        detailTextLabel = itemView.findViewById(R.id.detail_text_label);

        // Some row layouts have no accessory view, so the field stays null, and setAccessoryType
        // checks for that before use.
        if (itemView.findViewById(R.id.accessory_image_view) != null) {
            accessoryImageView = itemView.findViewById(R.id.accessory_image_view);
        }
    }

    /**
     * Chooses the icon and resizes the view to a square measured in dip and converted to pixels:
     * checkmark 20, copy 24, and indicator or any other value 16.
     */
    public void setAccessoryType(Context context, ListCellHolderAccessoryType accessoryType) {
        if (this.accessoryImageView != null) {
            if (accessoryType == ListCellHolderAccessoryType.checkmark) {
                accessoryImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.i_checkmark));
                ViewGroup.LayoutParams lp = accessoryImageView.getLayoutParams();
                lp.width = Util.dip2px(context, 20.0F);
                lp.height = Util.dip2px(context, 20.0F);
                accessoryImageView.setLayoutParams(lp);
            } else if (accessoryType == ListCellHolderAccessoryType.copy) {
                accessoryImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.i_copy));
                ViewGroup.LayoutParams lp = accessoryImageView.getLayoutParams();
                lp.width = Util.dip2px(context, 24.0F);
                lp.height = Util.dip2px(context, 24.0F);
                accessoryImageView.setLayoutParams(lp);
            } else {
                accessoryImageView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.i_indicator));
                ViewGroup.LayoutParams lp = accessoryImageView.getLayoutParams();
                lp.width = Util.dip2px(context, 16.0F);
                lp.height = Util.dip2px(context, 16.0F);
                accessoryImageView.setLayoutParams(lp);
            }
        }
    }

    public void setSeparatorVisibility(int visibility) {
        // The separator is looked up on each call rather than in the constructor, and layouts
        // without one are left untouched.
        if (itemView.findViewById(R.id.separator) != null) {
            separator = itemView.findViewById(R.id.separator);
            separator.setVisibility(visibility);
        }
    }
}
