/*
 * Tests BasketAnalizRepo's two statistics sources and its score prediction, reading each
 * asynchronous callback through the sonuc helper. The primary case sets the match count preference
 * and checks both the sums and the predicted score. The alternative case checks the sums read from
 * its own shape and the errors for a failed status and an unanswered URL.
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
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class BasketAnalizRepoTest {
    @Rule
    public TestSunucu sunucu = new TestSunucu();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void primarySourcePredictsWithFivePointsForAStrongFirstHalf() {
        // MATCH_COUNT 0 is written before the repo is built; the sums then cover three matches, so
        // the extra oldest row of 1s is left out: 3 × 80 = 240 and 3 × 35 = 105.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("MATCH_COUNT", 0).commit();
        BasketAnalizRepo repo = new BasketAnalizRepo(app);
        sunucu.yaz(ANALIZ_URL, birincil(plus(rows(3, 80, 80, 35, 30), 1, 1, 1, 1), rows(3, 80, 80, 30, 35)));

        AnalizModel model = (AnalizModel) bekle(sonuc(repo, false, mac()));
        assertEquals(240, model.getHome_attigi());
        assertEquals(105, model.getHome_iy_attigi());
        // Full time (240 + 240) / 6 = 80 each; first half home (105 + 105) / 3 = 70 > 65, away 60.
        SkorTahminModel tahmin = repo.getBasketSkorTahminModel(model);
        // 85 is the 80 average plus the five points the first-half average above 65 earns; away at
        // 60 keeps 80.
        assertEquals(85, tahmin.getEvsahibiSkor());
        assertEquals(80, tahmin.getMisafirSkor());
        // getMisafirYedigiGol carries the away team's conceded total, 3 × 80.
        assertEquals(240, tahmin.getMisafirYedigiGol());

        // Event 43 has no answer written, and the primary source reports that as no data on the
        // server, not as a network error.
        assertEquals(BasketAnalizRepo.BasketAnalizEnum.SUNUCUDA_VERI_YOK, bekle(sonuc(repo, false, mac(43))));
    }

    @Test
    public void alternativeSourceReadsItsOwnShapeAndReportsItsErrors() {
        BasketAnalizRepo repo = new BasketAnalizRepo(app);
        // Away has six rows, yet its conceded sum is 5 × 90 = 450, so this source counts only the
        // five newest matches.
        sunucu.yaz(ALTERNATIF_URL, alternatif(rows(5, 90, 70, 50, 30), rows(6, 70, 90, 30, 50)));
        AnalizModel model = (AnalizModel) bekle(sonuc(repo, true, mac()));
        assertEquals(450, model.getHome_attigi());
        assertEquals(150, model.getHome_iy_yedigi());
        assertEquals(450, model.getAway_yedigi());

        // A status code other than 200 gives YETERLI_VERI_YOK, while the unanswered URL of event
        // 43 gives VOLLEY_ERROR.
        sunucu.yaz(ALTERNATIF_URL, "{'status':{'code':500}}");
        assertEquals(BasketAnalizRepo.BasketAnalizEnum.YETERLI_VERI_YOK, bekle(sonuc(repo, true, mac())));
        assertEquals(BasketAnalizRepo.BasketAnalizEnum.VOLLEY_ERROR, bekle(sonuc(repo, true, mac(43))));
    }

    /**
     * Starts the request and returns a supplier of whatever the callback stored, the AnalizModel
     * or the error enum, for bekle to read.
     */
    private Supplier<Object> sonuc(BasketAnalizRepo repo, boolean alternatif, BultenModel mac) {
        AtomicReference<Object> sonuc = new AtomicReference<>();
        BasketAnalizRepo.IBasketAnalizCallback callback = new BasketAnalizRepo.IBasketAnalizCallback() {
            public void onSuccess(AnalizModel analizModel) { sonuc.set(analizModel); }
            public void onError(BasketAnalizRepo.BasketAnalizEnum error) { sonuc.set(error); }
        };
        if (alternatif) {
            repo.getAlternativeStatistics(mac, callback);
        } else {
            repo.getStatistics(mac, callback);
        }
        return sonuc::get;
    }
}
