/*
 * Supplies a RecyclerView with template thumbnails and reports which one the user taps. In
 * "template" mode it shows one item per entry in templateImages; in any other mode it reports zero
 * items, so nothing is bound or clickable. Each bound image carries its holder as a tag, and the
 * shared click listener reads the holder's position from that tag and passes it, counted from 1,
 * to the host activity. The activity must implement TemplatePicker, or the cast in the listener
 * throws.
 */
package com.dorvinia.texto.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinia.picturequotes.R;
import com.dorvinia.texto.listener.TemplatePicker;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateHolder> {

    Activity activity;
    LayoutInflater inflater;
    /**
     * Drawables in display order; position p shows templateImages[p] and picks template p+1.
     */
    public static  int[] templateImages={
            R.drawable.at1, R.drawable.at2,R.drawable.at3,R.drawable.at4,R.drawable.at5,R.drawable.at6, R.drawable.at7, R.drawable.at8, R.drawable.at9, R.drawable.at10,R.drawable.at11,R.drawable.at12,
            R.drawable.at13, R.drawable.at14, R.drawable.at15, R.drawable.at16,R.drawable.at17,R.drawable.at18, R.drawable.at19,R.drawable.at20,R.drawable.at21,R.drawable.at22,R.drawable.at23,R.drawable.at24,R.drawable.at25,R.drawable.at26

    };
    /**
     * Compared against "template" on every bind, count and click.
     */
    String mode;
    TemplatePicker listener;


    public TemplateAdapter(Activity activity, String gridOrPick) {
        this.activity=activity;
        mode=gridOrPick;
        inflater=LayoutInflater.from(activity);

    }


    @Override
    public void onBindViewHolder(TemplateHolder holder, int position) {

            // The image is set only in template mode; other modes never get here, because
            // getItemCount returns 0 for them.
            if(mode.equals("template"))
        holder.image.setImageResource(templateImages[position]);

        holder.image.setOnClickListener(clickListener);
        // The tag lets the one shared listener find which holder was tapped.
        holder.image.setTag(holder);
    }

    @Override
    public int getItemCount() {
        if(mode.equals("template"))
        return templateImages.length;
       else
            return 0;
    }

    @Override
    public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_template, parent, false);
        TemplateHolder holder=new TemplateHolder(view);
        return holder;

    }

    View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

             // Cast on each click; a ClassCastException follows if the activity is not a
             // TemplatePicker.
             listener = (TemplatePicker)activity;
            TemplateHolder holder = (TemplateHolder) v.getTag();
            int position = holder.getPosition();
            // Adds 1 so numbering starts at 1, for example the third image at position 2 reports
            // 3.
            if (mode.equals("template"))
                listener.onTemplatePicked(position+1);


        }
    };
}
