package com.privavel.iddaaskoranaliz.ViewModels;

import static com.privavel.iddaaskoranaliz.TestSunucu.bekle;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.privavel.iddaaskoranaliz.Models.BultenModel;
import com.privavel.iddaaskoranaliz.Repository.AccountRepo;
import com.privavel.iddaaskoranaliz.Repository.BasketAnalizRepo;
import com.privavel.iddaaskoranaliz.Repository.FootballAnalizRepo;
import com.privavel.iddaaskoranaliz.TestSunucu;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalizViewModelTest {
    static final String ALTERNATIF_URL = "https://www.bilyoner.com/api/mobile/match-card/7/statistics";

    @Rule
    public TestSunucu sunucu = new TestSunucu();
    private final Application app = RuntimeEnvironment.getApplication();
    private final AccountRepo account = new AccountRepo(app);

    @Test
    public void footballFallsBackToTheAlternativeSourceAndChargesOneTicket() {
        sunucu.yaz(ALTERNATIF_URL, "{'status':{'code':200},'homeTeamForms':" + forms("H", 2, 1)
                + ",'awayTeamForms':" + forms("A", 1, 1) + "}");
        FAnalizViewModel viewModel = new FAnalizViewModel(app, new SavedStateHandle());
        viewModel.getStatistics(mac(7));
        assertEquals(2, bekle(viewModel.getSkorTahmini()::getValue).getEvsahibiAttigiGol() / 5);
        assertEquals(9, account.getToplamTicket());
    }

    @Test
    public void footballErrorChargesNothing() {
        FAnalizViewModel viewModel = new FAnalizViewModel(app, new SavedStateHandle());
        viewModel.getStatistics(mac(8));
        assertEquals(FootballAnalizRepo.FootballAnalizEnum.VOLLEY_HATASI, bekle(viewModel.getHataMesaji()::getValue));
        assertEquals(10, account.getToplamTicket());
    }

    @Test
    public void basketballFallsBackToTheAlternativeSourceAndChargesOneTicket() {
        sunucu.yaz(ALTERNATIF_URL, "{'status':{'code':200},'homeTeamForms':" + forms("H", 90, 80)
                + ",'awayTeamForms':" + forms("A", 70, 80) + "}");
        BAnalizViewModel viewModel = new BAnalizViewModel(app, new SavedStateHandle());
        viewModel.getStatistics(mac(7));
        assertEquals(85, bekle(viewModel.getSkorTahmini()::getValue).getEvsahibiSkor());
        assertEquals(9, account.getToplamTicket());
        assertEquals(null, viewModel.getHataMesaji().getValue());
    }

    private static BultenModel mac(int id) {
        BultenModel model = new BultenModel();
        model.setAnalizUrl("https://statisticsv2.iddaa.com/statistics/lastmatches/1/" + id + "/20");
        model.setAlternatifAnalizUrl(ALTERNATIF_URL.replace("7", String.valueOf(id)));
        return model;
    }

    /** Five home matches of the team titled title, each scored - conceded. */
    private static String forms(String title, int scored, int conceded) {
        String form = "{'homeTeamName':'" + title + "','awayTeamName':'R','homeTeamOtScore':" + scored
                + ",'awayTeamOtScore':" + conceded + ",'htHomeScore':0,'htAwayScore':0}";
        return "{'title':'" + title + "','teamForm':[" + String.join(",", java.util.Collections.nCopies(5, form)) + "]}";
    }
}
