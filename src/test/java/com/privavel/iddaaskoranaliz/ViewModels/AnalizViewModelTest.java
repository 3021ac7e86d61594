package com.privavel.iddaaskoranaliz.ViewModels;

import static com.privavel.iddaaskoranaliz.Repository.AnalizVerisi.*;
import static com.privavel.iddaaskoranaliz.TestSunucu.bekle;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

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
    /**
     * JUnit makes a new test instance, and so a new rule, for each test, so every test starts with
     * an empty temp folder and its own server port.
     */
    @Rule
    public TestSunucu sunucu = new TestSunucu();
    private final Application app = RuntimeEnvironment.getApplication();
    private final AccountRepo account = new AccountRepo(app);

    @Test
    public void footballFallsBackToTheAlternativeSourceAndChargesOneTicket() {
        sunucu.yaz(ALTERNATIF_URL, alternatif(rows(5, 2, 1, 0, 0), rows(5, 1, 1, 0, 0)));
        FAnalizViewModel viewModel = new FAnalizViewModel(app, new SavedStateHandle());
        viewModel.getStatistics(mac());
        // bekle returns the first non-null prediction, and its home goal count is divided by 5 in
        // integer arithmetic before the comparison.
        assertEquals(2, bekle(viewModel.getSkorTahmini()::getValue).getEvsahibiAttigiGol() / 5);
        assertEquals(9, account.getToplamTicket());
    }

    @Test
    public void footballErrorChargesNothing() {
        FAnalizViewModel viewModel = new FAnalizViewModel(app, new SavedStateHandle());
        viewModel.getStatistics(mac(43));
        assertEquals(FootballAnalizRepo.FootballAnalizEnum.VOLLEY_HATASI, bekle(viewModel.getHataMesaji()::getValue));
        assertEquals(false, viewModel.getMesguliyet().getValue());
        assertEquals(10, account.getToplamTicket());
    }

    @Test
    public void basketballErrorChargesNothing() {
        BAnalizViewModel viewModel = new BAnalizViewModel(app, new SavedStateHandle());
        viewModel.getStatistics(mac(43));
        assertEquals(BasketAnalizRepo.BasketAnalizEnum.VOLLEY_ERROR, bekle(viewModel.getHataMesaji()::getValue));
        assertEquals(false, viewModel.getMesguliyet().getValue());
        assertEquals(10, account.getToplamTicket());
    }

    @Test
    public void basketballFallsBackToTheAlternativeSourceAndChargesOneTicket() {
        sunucu.yaz(ALTERNATIF_URL, alternatif(rows(5, 90, 80, 0, 0), rows(5, 70, 80, 0, 0)));
        BAnalizViewModel viewModel = new BAnalizViewModel(app, new SavedStateHandle());
        viewModel.getStatistics(mac());
        assertEquals(85, bekle(viewModel.getSkorTahmini()::getValue).getEvsahibiSkor());
        assertEquals(9, account.getToplamTicket());
        // Every URL but the alternative one answers 404, yet no error message may remain once the
        // alternative source has delivered.
        assertEquals(null, viewModel.getHataMesaji().getValue());
    }
}
