/*
 * Robolectric tests of tickets, the countdown to the daily refill, and purchases. Each test puts
 * the account into a state by writing the default SharedPreferences before the main screen starts,
 * or offers products through BillingClient.offerForTest. It then acts through the main screen, its
 * dialogs and PurchaseActivity. Outcomes are read back from the same preferences, from AccountRepo
 * and from the toolbar count. The offers are cleared after every test, so none carries over into
 * the next.
 */
package com.privavel.iddaaskoranaliz;

import static com.privavel.iddaaskoranaliz.AnaEkran.*;
import static com.privavel.iddaaskoranaliz.AnalizEkraniTest.text;
import static com.privavel.iddaaskoranaliz.Repository.AnalizVerisi.birincil;
import static com.privavel.iddaaskoranaliz.Repository.AnalizVerisi.rows;
import static com.privavel.iddaaskoranaliz.TestSunucu.bekle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.privavel.iddaaskoranaliz.Repository.AccountRepo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BiletTest {
    @Rule
    public TestSunucu sunucu = new TestSunucu();
    /**
     * The app's default preferences. Writes use commit, which stores them synchronously, so the
     * state is in place before the activity reads it.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @After
    public void magazaYok() {
        BillingClient.clearForTest();
    }

    @Test
    public void withoutTicketsARowOpensTheCountdownDialogWhoseAdGivesABonusTicket() {
        // FIRST_TIME false skips the first start's 10 tickets and KREDI_SAYAC 0 leaves none. A
        // DAMGA_SAATI of now starts the countdown in full.
        preferences.edit().putBoolean("FIRST_TIME", false).putInt("KREDI_SAYAC", 0)
                .putLong("DAMGA_SAATI", System.currentTimeMillis()).commit();
        MainActivity main = baslat(sunucu, futbol(1, "Ev", "Konuk", 2, 3, 4, 1.9, 1.8), "");
        RecyclerView list = main.findViewById(R.id.fragment_football_recyclerview);
        satirlar(list, 1);

        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Analiz biletiniz kalmadı", text(dialog, R.id.customdialog_textview_title));
        // The message is set only once the countdown ticks, so it is awaited.
        String countdown = bekle(() -> text(dialog, R.id.customdialog_textview_msg));
        // Just after the stamp, a little under 20 hours remain, so the shown time reads 19:59 and
        // some seconds.
        assertTrue(countdown, countdown.matches("Günlük 10 bilet için ?19:59:\\d\\d daha bekleyebilir.*"));
        // The neutral button leads to the purchase screen.
        dialog.findViewById(R.id.customdialog_button_neutral).performClick();
        acilan(main, PurchaseActivity.class);

        list.getChildAt(0).performClick();
        // The negative button shows the rewarded ad, whose reward lands in the bonus tickets: 0 +
        // 1 gives 1, in the toolbar and in AccountRepo alike.
        ShadowDialog.getLatestDialog().findViewById(R.id.customdialog_button_negative).performClick();
        assertEquals("1", bekle(() -> "1".equals(text(main, R.id.anaekran_kalan_kredi)) ? "1" : null));
        assertEquals(1, new AccountRepo(RuntimeEnvironment.getApplication()).getBonusTicket());
    }

    @Test
    public void theBasketballCountdownRefillsTheTicketsWhenItEnds() {
        preferences.edit().putBoolean("FIRST_TIME", false).putInt("KREDI_SAYAC", 0)
                .putLong("DAMGA_SAATI", System.currentTimeMillis() - 20 * 60 * 60 * 1000 + 30_000).commit();
        MainActivity main = baslat(sunucu, "", "{'i':7,'sid':2,'hn':'Efes','an':'Fenerbahçe','m':[]}");
        ((ViewPager2) main.findViewById(R.id.anaekran_viewPager2)).setCurrentItem(1, false);
        RecyclerView list = bekle(() -> main.findViewById(R.id.fragment_basket_recyclerview));
        satirlar(list, 1);

        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Advancing the main looper by 31 seconds runs the countdown past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // The end of the countdown loads 10 tickets, which the dialog and the toolbar both show.
        assertEquals("10 Biletler hesabınıza yüklendi", text(dialog, R.id.customdialog_textview_msg));
        assertEquals("10", text(main, R.id.anaekran_kalan_kredi));
    }

    @Test
    public void openCountdownsStopWhenTheScreenIsRotated() {
        preferences.edit().putBoolean("FIRST_TIME", false).putInt("KREDI_SAYAC", 0)
                .putLong("DAMGA_SAATI", System.currentTimeMillis() - 20 * 60 * 60 * 1000 + 30_000).commit();
        MainActivity main = baslat(sunucu, futbol(1, "Ev", "Konuk", 2, 3, 4, 1.9, 1.8),
                "{'i':7,'sid':2,'hn':'Efes','an':'Fenerbahçe','m':[]}");
        RecyclerView football = main.findViewById(R.id.fragment_football_recyclerview);
        satirlar(football, 1);
        // Two countdown dialogs, one from each page, are left open before the activity is
        // recreated.
        football.getChildAt(0).performClick();
        ((ViewPager2) main.findViewById(R.id.anaekran_viewPager2)).setCurrentItem(1, false);
        RecyclerView basket = bekle(() -> main.findViewById(R.id.fragment_basket_recyclerview));
        satirlar(basket, 1);
        basket.getChildAt(0).performClick();

        // The activity is recreated as on a rotation. 31 seconds later KREDI_SAYAC is still 0, so
        // neither countdown refilled the tickets; the default of -1 would reveal a missing key.
        main.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(0, preferences.getInt("KREDI_SAYAC", -1));
    }

    @Test
    public void withoutAStoreThePurchaseScreenStaysUnpaid() {
        // No product is offered, so the store has nothing to sell.
        MainActivity main = baslat(sunucu, "", "");
        main.findViewById(R.id.fragment_football_button_satinal).performClick();
        PurchaseActivity purchase = acilan(main, PurchaseActivity.class);
        assertEquals("Bir şeyler ters gitti, lütfen tekrar deneyin", ShadowToast.getTextOfLatestToast());
        View button = purchase.findViewById(R.id.purchaseButton50);
        // The button stays unclickable, and even a forced click leaves the first start's 10
        // tickets unchanged.
        assertFalse(button.isClickable());
        button.performClick();
        assertEquals(10, new AccountRepo(RuntimeEnvironment.getApplication()).getToplamTicket());
    }

    @Test
    public void boughtTicketsAreCreditedAsThePurchaseScreenDoes() {
        // Offers an in-app product at a price, which the button label then shows.
        BillingClient.offerForTest("50_analiz_bilet", BillingClient.ProductType.INAPP, "₺49,99");
        MainActivity main = baslat(sunucu, "", "");
        main.findViewById(R.id.fragment_football_button_satinal).performClick();
        PurchaseActivity purchase = acilan(main, PurchaseActivity.class);
        assertEquals("50 Analiz Bileti - ₺49,99", text(purchase, R.id.purchaseButton50));
        assertTrue(purchase.findViewById(R.id.purchaseButton50).isClickable());
        purchase.findViewById(R.id.purchaseButton50).performClick();
        // 50 daily and 50 bonus tickets on top of the first start's 10.
        assertEquals(60, preferences.getInt("KREDI_SAYAC", 0));
        // The toolbar shows the sum of the 60 daily tickets and the 50 bonus tickets, 110.
        assertEquals("110", bekle(() -> "110".equals(text(main, R.id.anaekran_kalan_kredi)) ? "110" : null));
    }

    @Test
    public void aWeeklySubscriptionOpensTheAnalysisWithoutChargingATicket() {
        BillingClient.offerForTest("skoranaliz_haftalikabonelik", BillingClient.ProductType.SUBS, "₺29,99");
        // An analysis is served for event 1 so the screen can finish, and its charge, or the lack
        // of one, can be checked.
        sunucu.yaz(AnalizEkraniTest.ANALIZ, birincil(rows(5, 2, 1, 1, 0), rows(5, 1, 1, 0, 1)));
        MainActivity main = baslat(sunucu, futbol(1, "Ev", "Konuk", 2, 3, 4, 1.9, 1.8), "");
        main.findViewById(R.id.fragment_football_button_satinal).performClick();
        PurchaseActivity purchase = acilan(main, PurchaseActivity.class);
        assertEquals("Haftalık Abonelik - ₺29,99", text(purchase, R.id.purchaseButtonSubscription));
        purchase.findViewById(R.id.purchaseButtonSubscription).performClick();
        // The purchase sets ABONELIKMEVCUT, and the button turns into subscription management.
        assertTrue(preferences.getBoolean("ABONELIKMEVCUT", false));
        assertEquals("Aboneliği Yönet", text(purchase, R.id.purchaseButtonSubscription));

        RecyclerView list = main.findViewById(R.id.fragment_football_recyclerview);
        satirlar(list, 1);
        list.getChildAt(0).performClick();
        FootballAnalizActivity analiz = acilan(main, FootballAnalizActivity.class);
        bekle(() -> text(analiz, R.id.football_analiz_activity_textview_evsahibi_skor));
        // With a subscription, the analysis leaves the count at 10.
        assertEquals(10, new AccountRepo(RuntimeEnvironment.getApplication()).getToplamTicket());
    }

    @Test
    public void aLapsedSubscriptionEndsWhenThePurchaseScreenResumes() {
        // The account claims a subscription, yet the offered product has not been bought.
        preferences.edit().putBoolean("ABONELIKMEVCUT", true).commit();
        BillingClient.offerForTest("skoranaliz_haftalikabonelik", BillingClient.ProductType.SUBS, "₺29,99");
        MainActivity main = baslat(sunucu, "", "");
        main.findViewById(R.id.fragment_football_button_satinal).performClick();
        acilan(main, PurchaseActivity.class);
        // Resuming the purchase screen found no active subscription and cleared the flag.
        assertFalse(preferences.getBoolean("ABONELIKMEVCUT", true));
        // The coupon button now answers with the dialog for users without a subscription.
        main.findViewById(R.id.fragment_football_button_kupon).performClick();
        assertEquals("Aboneliğiniz yok", text(ShadowDialog.getLatestDialog(), R.id.customdialog_textview_title));
    }
}
