/*
 * Robolectric tests of the coupon screen opened by the football coupon button. bulten serves one
 * analysis per event, builds count events with an over odd of 2, starts the main screen and waits
 * for the list's adapter to hold count items. abone stores ABONELIKMEVCUT true so the user counts
 * as a subscriber. The tests check the total odd, closing when analyses or matches run short, and
 * the route to purchase for non-subscribers.
 */
package com.privavel.iddaaskoranaliz;

import static com.privavel.iddaaskoranaliz.AnaEkran.*;
import static com.privavel.iddaaskoranaliz.AnalizEkraniTest.text;
import static com.privavel.iddaaskoranaliz.Repository.AnalizVerisi.birincil;
import static com.privavel.iddaaskoranaliz.Repository.AnalizVerisi.rows;
import static com.privavel.iddaaskoranaliz.TestSunucu.bekle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import androidx.preference.PreferenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KuponTest {
    @Rule
    public TestSunucu sunucu = new TestSunucu();

    /** count football matches with an over odd of 2, each of whose analyses predicts many goals. */
    private MainActivity bulten(int count) {
        StringBuilder events = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            // Each event i gets its own lastmatches URL, with path 1/i/20.
            sunucu.yaz("https://statisticsv2.iddaa.com/statistics/lastmatches/1/" + i + "/20",
                    birincil(rows(5, 4, 4, 0, 0), rows(5, 4, 4, 0, 0)));
            // Events are joined by commas, with none before the first, and each one has an over
            // odd of 2.
            events.append(i > 1 ? "," : "").append(futbol(i, "Ev" + i, "Konuk" + i, 2, 3, 4, 1.5, 2));
        }
        MainActivity main = baslat(sunucu, events.toString(), "");
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.fragment_football_recyclerview);
        // Only the adapter's item count is awaited, not laid-out rows.
        bekle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count ? list : null);
        return main;
    }

    private void abone() {
        // commit stores the flag synchronously, before the screen is started.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("ABONELIKMEVCUT", true).commit();
    }

    @Test
    public void aSubscriberGetsFivePicksAndTheProductOfTheirOdds() {
        abone();
        MainActivity main = bulten(9);
        main.findViewById(R.id.fragment_football_button_kupon).performClick();
        KuponActivity kupon = acilan(main, KuponActivity.class);
        // Five picks at an odd of 2 each multiply to 2^5 = 32.
        assertEquals("Toplam Oran 32.00", bekle(() -> text(kupon, R.id.kupon_toplamGanyan)));
        // The header and five picks.
        assertEquals(6, ((ListView) kupon.findViewById(R.id.kupon_listview)).getAdapter().getCount());
    }

    @Test
    public void matchesWithoutAnalysesEndTheWaitAndCloseTheCoupon() {
        abone();
        MainActivity main = bulten(9);
        for (int i = 1; i <= 9; i++) {
            // The bulletin has already loaded, so replacing every analysis with an empty object
            // affects only the analyses the coupon requests.
            sunucu.yaz("https://statisticsv2.iddaa.com/statistics/lastmatches/1/" + i + "/20", "{}");
        }
        main.findViewById(R.id.fragment_football_button_kupon).performClick();
        KuponActivity kupon = acilan(main, KuponActivity.class);
        bekle(() -> kupon.isFinishing() ? kupon : null);
        // The waiting area is hidden once the coupon gives up.
        assertEquals(View.GONE, kupon.findViewById(R.id.kupon_beklemealani).getVisibility());
    }

    @Test
    public void aNonSubscriberIsLedToThePurchaseScreen() {
        MainActivity main = bulten(9);
        main.findViewById(R.id.fragment_football_button_kupon).performClick();
        // The positive button of the dialog for non-subscribers leads to the purchase screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.customdialog_button_positive).performClick();
        acilan(main, PurchaseActivity.class);
    }

    @Test
    public void fewerThanNineMatchesCloseTheCouponWithAToast() {
        abone();
        // Eight matches, one fewer than in the other tests, are too few, and the screen closes
        // with a toast.
        MainActivity main = bulten(8);
        main.findViewById(R.id.fragment_football_button_kupon).performClick();
        KuponActivity kupon = acilan(main, KuponActivity.class);
        bekle(() -> kupon.isFinishing() ? kupon : null);
        assertEquals("Kupon oluşturmak için yeterli maç yok", ShadowToast.getTextOfLatestToast());
    }
}
