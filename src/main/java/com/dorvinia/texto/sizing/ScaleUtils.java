/*
 * Static helpers that hide editing controls in the text container and convert sizes between a
 * 1080-wide design, the screen and the display density. hideNonTextViews walks the children of
 * AddTextQuotesActivity.textContainer: a TextControlView hides its own controls, and any other
 * group has every child after the first made invisible. The width and height scalers multiply by
 * MainActivity's screen size and aspect ratio, so those fields must be set before these helpers
 * are called.
 */
package com.dorvinia.texto.sizing;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.dorvinia.picturequotes.MainActivity;
import com.dorvinia.texto.AddTextQuotesActivity;
import com.dorvinia.texto.views.TextControlView;

public class ScaleUtils {


    // Reference dimensions that sizes are scaled from
    private static int designWidth = 1080;
    /**
     * Replaced on every scaleHeight call from the aspect ratio, so 1920 holds only until the first
     * call.
     */
    private static int designHeight = 1920;

    public static  void hideNonTextViews(){

        int viewCount=AddTextQuotesActivity.textContainer.getChildCount();
        for (int i=0;i<viewCount;i++) {
            try{

              View view=  AddTextQuotesActivity.textContainer.getChildAt(i);
                if(view instanceof TextControlView) {
                    ((TextControlView) view).setControlItemsHidden(true);
                }
                else{
                    // Children from index 1 on are hidden and index 0 stays visible; a child that
                    // is not a ViewGroup throws a ClassCastException, which the outer catch
                    // absorbs, and the loop skips it.
                    int childCount = ((ViewGroup)AddTextQuotesActivity.textContainer.getChildAt(i)).getChildCount();

                    for (int j = 1; j < childCount; ++j)
                    {
                        try {
                            ((ViewGroup) AddTextQuotesActivity.textContainer.getChildAt(i)).getChildAt(j).setVisibility(View.INVISIBLE);

                        } catch (NullPointerException e1){

                        }
                    }



                }

            }catch (ClassCastException e) {

            }

        }


    }

    public static float scaleWidth(float width) {
        // Example: on a 720-wide screen, 540 design units give 720 * 0.5 = 360.
        return MainActivity.screenWidth * (width / designWidth);
    }

    public static float pxToDp(float px,Context context) {
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // DENSITY_DEFAULT is 160, so at 480 dpi the divisor is 3 and 30 px becomes 10 dp.
        return px/(densityDpi/DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float scaleHeight(float height) {

        // Example: an aspect ratio of 0.5 gives designHeight 2160, so a height of 1080 maps to
        // half the screen height; the int cast drops any fraction.
        designHeight = (int) (designWidth / MainActivity.aspectRatio);

        return MainActivity.screenHeight * (height / designHeight);
    }

    public static float scaleByDensity(Context context,float fontsize) {
        // Divides by a density of 3, so a size is unchanged on a density-3 screen, and at density
        // 2 a size of 30 becomes 20.
        float size=fontsize*(context.getResources().getDisplayMetrics().density/3f);
        return size;
    }
}
