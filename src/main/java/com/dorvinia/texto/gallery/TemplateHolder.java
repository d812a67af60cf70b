/*
 * Keeps a reference to the image view of one inflated template item, looked up once for each
 * holder.
 */
package com.dorvinia.texto.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.picturequotes.R;

public class TemplateHolder extends RecyclerView.ViewHolder
{

    ImageView image;


    public TemplateHolder(View itemView) {
        super(itemView);

        image = (ImageView) itemView.findViewById(R.id.image);

    }
}
