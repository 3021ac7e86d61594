/*
 * Drives the main screen for Robolectric tests. baslat writes the competitions and both bulletins
 * to the test server under the URLs the app requests, and only then starts MainActivity; futbol
 * and bulten build the event JSON. satirlar waits until a list has laid out the expected rows and
 * flattens each row's texts into one string. acilan launches the activity that the previous screen
 * asked to start.
 */
package com.privavel.iddaaskoranaliz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Starts the main screen on bulletins the test writes, and reads its lists. */
public class AnaEkran {
    public static final String COMPETITIONS = "https://sportsbookv2.iddaa.com/sportsbook/competitions";
    /**
     * The football and basketball bulletin URLs differ only in st, 1 and 2, which match the sid
     * written into their events.
     */
    public static final String FOOTBALL = "https://sportsbookv2.iddaa.com/sportsbook/events?st=1&type=0&version=1";
    public static final String BASKET = "https://sportsbookv2.iddaa.com/sportsbook/events?st=2&type=0&version=1";

    public static MainActivity baslat(TestSunucu sunucu, String footballEvents, String basketEvents) {
        // The single competition has i 1, and every futbol event points to it through ci 1.
        sunucu.yaz(COMPETITIONS, "{'isSuccess':true,'data':[{'i':1,'cid':'TR1','n':'Süper Lig'}]}");
        sunucu.yaz(FOOTBALL, bulten(footballEvents));
        sunucu.yaz(BASKET, bulten(basketEvents));
        // setup runs the activity through create, start and resume, which is why every response is
        // written before it.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static String bulten(String events) {
        return "{'isSuccess':true,'data':{'events':[" + events + "]}}";
    }

    /** A football match of the Süper Lig with its 1X2 and 2.5 under/over odds. */
    public static String futbol(int id, String home, String away, double ms1, double ms0, double ms2, double alt, double ust) {
        // Each id gets its own d, so id 1 gives 1797000001. Market st 1 carries the three 1X2 odds
        // in order no 1, 2, 3, and st 101 carries the under and over odds at sov 2.5.
        return "{'i':" + id + ",'ci':1,'sid':1,'hn':'" + home + "','an':'" + away + "','d':" + (1_797_000_000 + id) + ",'m':["
                + "{'st':1,'o':[{'no':1,'odd':" + ms1 + "},{'no':2,'odd':" + ms0 + "},{'no':3,'odd':" + ms2 + "}]},"
                + "{'st':101,'sov':'2.5','o':[{'no':1,'odd':" + alt + "},{'no':2,'odd':" + ust + "}]}]}";
    }

    /** The texts of each row of list, once it shows count rows. */
    public static List<String> satirlar(RecyclerView list, int count) {
        // Both the laid-out child views and the adapter must reach count, so rows are read only
        // after layout has caught up with the data.
        TestSunucu.bekle(() -> list.getChildCount() == count && list.getAdapter().getItemCount() == count ? list : null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getChildAt(i), row);
            rows.add(row.toString().trim());
        }
        return rows;
    }

    /** The activity that from started last, started in its turn as the system would. */
    public static <T extends Activity> T acilan(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent passes its extras on, as a real start would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void texts(View view, StringBuilder row) {
        if (view instanceof TextView) {
            // Newlines become spaces and each text is followed by one space, so a row reads as one
            // line whose trailing space trim then removes.
            row.append(((TextView) view).getText().toString().replace('\n', ' ')).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
