/*
 * Tests FootballAnalizRepo's primary and alternative statistics sources and its score prediction,
 * using the rows built by AnalizVerisi. The primary case sets MATCH_COUNT to 0 and gives three
 * equal rows plus an oldest row of 9s, so the sums show exactly which matches were counted; the
 * alternative source sums five. Error cases cover too few matches, a non-200 status and an
 * unanswered URL. The sonuc helper records a second error callback as a different value, so a
 * double answer fails the assert.
 */
package com.privavel.iddaaskoranaliz.Repository;

import static com.privavel.iddaaskoranaliz.Repository.AnalizVerisi.*;
import static com.privavel.iddaaskoranaliz.TestSunucu.bekle;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.preference.PreferenceManager;

import com.privavel.iddaaskoranaliz.Models.AnalizModel;
import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.Models.SkorTahminModel;
import com.privavel.iddaaskoranaliz.TestSunucu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class FootballAnalizRepoTest {
    @Rule
    public TestSunucu sunucu = new TestSunucu();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void primarySourceSumsTheNewestMatchesOfTheChosenCountAndPredictsTheScore() {
        // With MATCH_COUNT 0 the three newest matches are summed and the row of 9s is skipped:
        // home scored 3 × 2 = 6.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("MATCH_COUNT", 0).commit();
        FootballAnalizRepo repo = new FootballAnalizRepo(app);
        sunucu.yaz(ANALIZ_URL, birincil(plus(rows(3, 2, 1, 1, 0), 9, 9, 9, 9), plus(rows(3, 1, 1, 0, 1), 9, 9, 9, 9)));

        AnalizModel model = (AnalizModel) bekle(sonuc(repo, false));
        assertEquals(6, model.getHome_attigi());
        assertEquals(3, model.getHome_yedigi());
        assertEquals(3, model.getHome_iy_attigi());
        // Away first-half conceded is 3 × 1 = 3, read whether the away team was on the home or the
        // away side.
        assertEquals(3, model.getAway_iy_yedigi());

        // Averages over 3 matches: home 2-1 (first half 1-0), away 1-1 (first half 0-1).
        SkorTahminModel tahmin = repo.getSkorTahmini(model);
        // getMacSayisi reports the three matches the sums cover.
        assertEquals(3, tahmin.getMacSayisi());
        assertEquals(2, tahmin.getEvsahibiSkor());
        assertEquals(1, tahmin.getMisafirSkor());
        assertEquals("ÜST", tahmin.getAltUstTahmin());
        assertEquals("VAR", tahmin.getKgGolTahmin());
    }

    @Test
    public void primarySourceWithTooFewMatchesOrAFailedRequestHasNoData() {
        FootballAnalizRepo repo = new FootballAnalizRepo(app);
        // These row counts, four home and five away, are answered with SUNUCUDA_VERI_YOK.
        sunucu.yaz(ANALIZ_URL, birincil(rows(4, 1, 1, 0, 0), rows(5, 1, 1, 0, 0)));
        assertEquals(FootballAnalizRepo.FootballAnalizEnum.SUNUCUDA_VERI_YOK, bekle(sonuc(repo, false)));

        // An unanswered primary URL also gives SUNUCUDA_VERI_YOK, unlike the alternative source
        // below.
        assertEquals(FootballAnalizRepo.FootballAnalizEnum.SUNUCUDA_VERI_YOK, bekle(sonuc(repo, false, mac(43))));
    }

    @Test
    public void alternativeSourceReadsItsOwnShapeAndReportsItsErrors() {
        FootballAnalizRepo repo = new FootballAnalizRepo(app);
        // Five home rows of 2-0 plus an oldest row of 9s: only five are summed, giving 10 scored
        // and 5 first-half.
        sunucu.yaz(ALTERNATIF_URL, alternatif(plus(rows(5, 2, 0, 1, 0), 9, 9, 9, 9), rows(5, 0, 3, 0, 2)));
        AnalizModel model = (AnalizModel) bekle(sonuc(repo, true));
        assertEquals(10, model.getHome_attigi());
        assertEquals(5, model.getHome_iy_attigi());
        // Away conceded 5 × 3 = 15 and first-half conceded 5 × 2 = 10.
        assertEquals(15, model.getAway_yedigi());
        assertEquals(10, model.getAway_iy_yedigi());

        // Status 404 gives YETERLI_VERI_YOK; event 43, with no answer written, gives
        // VOLLEY_HATASI.
        sunucu.yaz(ALTERNATIF_URL, "{'status':{'code':404}}");
        assertEquals(FootballAnalizRepo.FootballAnalizEnum.YETERLI_VERI_YOK, bekle(sonuc(repo, true)));

        assertEquals(FootballAnalizRepo.FootballAnalizEnum.VOLLEY_HATASI, bekle(sonuc(repo, true, mac(43))));
    }

    /**
     * Uses mac(), the event 42 whose answers these tests write.
     */
    private java.util.function.Supplier<Object> sonuc(FootballAnalizRepo repo, boolean alternatif) {
        return sonuc(repo, alternatif, mac());
    }

    private java.util.function.Supplier<Object> sonuc(FootballAnalizRepo repo, boolean alternatif, BultenModel mac) {
        AtomicReference<Object> sonuc = new AtomicReference<>();
        FootballAnalizRepo.IFootballAnalizCallback callback = new FootballAnalizRepo.IFootballAnalizCallback() {
            public void onSuccess(AnalizModel analizModel) { sonuc.set(analizModel); }
            // A second onError replaces the stored error with a string, so an extra callback makes
            // the equality check fail.
            public void onError(FootballAnalizRepo.FootballAnalizEnum error) { sonuc.set(sonuc.get() == null ? error : "a second answer"); }
        };
        if (alternatif) {
            repo.getAlternativeStatistics(mac, callback);
        } else {
            repo.getStatistics(mac, callback);
        }
        return sonuc::get;
    }
}
