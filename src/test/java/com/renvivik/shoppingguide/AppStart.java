/*
 * Starts the main screen, waits until the title logo and the first goods picture have loaded,
 * prints the visible texts and writes a picture of the whole window to target/screen.png.
 */
package com.renvivik.shoppingguide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app656920.R;
import com.renvivik.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command: launches IndexActivity against the goods server stand-in, prints
 * the texts that the screen shows and saves a picture of it to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        final IndexActivity activity = startIndex();
        ImageView logo = (ImageView) activity.findViewById(R.id.image_title_today_logo);
        RecyclerView goods = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // Polls until the logo drawable is set and the goods list has at least one child.
        waitFor(() -> logo.getDrawable() != null && goods.getChildCount() > 0);
        // A second wait, since a list item can be shown before its picture has loaded.
        waitFor(() -> goods.getChildCount() > 0 && ((ImageView) goods.getChildAt(0).findViewById(R.id.image_goods_pic)).getDrawable() != null);
        // The decor view holds the whole window, so both the printed texts and the picture cover
        // every part of the screen.
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the stream closes even if compress
        // throws.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to target/screen.png");
    }

    private static void printTexts(View view) {
        // Leaves out a hidden or off-screen view together with its whole subtree, so only texts a
        // user could see are printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped; the rest print in depth-first view order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
