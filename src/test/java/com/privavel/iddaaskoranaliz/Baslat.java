/*
 * Routes the app's requests to a StandInServer over stubs/veri by setting the
 * iddaaskoranaliz.sunucu property that MySingletonVolley reads for each request. It then starts
 * MainActivity, waits for the football list and dumps the screen. print walks the view tree and
 * writes out texts, turning each list row into one line, while the decor view is drawn into a
 * bitmap for the PNG. The server is stopped in finally, whether or not a step fails.
 */
package com.privavel.iddaaskoranaliz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.privavel.iddaaskoranaliz.stubs.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, no test: runs the app in Robolectric against the stand-in server on the sample data
 * in stubs/veri, prints what the main screen shows once the bulletin has loaded and saves a
 * screenshot as target/baslat.png. Run it with mvn -q test -Dtest=Baslat; mvn test leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat {
    @Test
    public void baslat() throws Exception {
        StandInServer server = new StandInServer(new File("stubs/veri"));
        // Set before the activity starts, because the bulletin requests go out while it is being
        // created.
        System.setProperty("iddaaskoranaliz.sunucu", server.getAddress());
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.fragment_football_recyclerview);
            // At least one row means the bulletin has loaded and been laid out.
            TestSunucu.bekle(() -> list.getChildCount() > 0 ? list : null);
            View screen = activity.getWindow().getDecorView();
            print(screen);
            // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode lets draw
            // render real pixels into it.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/baslat.png")) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/baslat.png");
        } finally {
            server.stop();
        }
    }

    /** The texts on the screen, a list row on one line. */
    private static void print(View view) {
        // Hidden views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A direct child of a RecyclerView is a list row and is printed whole. The exception is
        // ViewPager2, which keeps its pages in an inner RecyclerView; those pages are walked
        // further so their own lists are reached.
        if (view.getParent() instanceof RecyclerView && !(view.getParent().getParent() instanceof ViewPager2)) {
            StringBuilder row = new StringBuilder();
            texts(view, row);
            System.out.println("  " + row.toString().trim());
        } else if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (!text.isEmpty()) {
                System.out.println(text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void texts(View view, StringBuilder row) {
        if (view instanceof TextView) {
            // Three spaces keep the columns of a row apart in the printed line.
            row.append(((TextView) view).getText().toString().replace('\n', ' ')).append("   ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
