package com.dorvinia.texto.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.mediarouter.R;
import androidx.recyclerview.widget.RecyclerView;

public class TemplateHolder extends RecyclerView.ViewHolder
{

    ImageView image;


    public TemplateHolder(View itemView) {
        super(itemView);

        // The id comes from the imported androidx.mediarouter R class.
        image = (ImageView) itemView.findViewById(R.id.image);

    }
}
