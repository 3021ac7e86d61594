/*
 * Tests ticket accounting in AccountRepo against the default shared preferences: a first start
 * grants ten tickets, a charge uses a bonus ticket before a daily one, a subscription leaves the
 * count unchanged, and the daily count is refilled only when enough time has passed and it is not
 * above ten.
 */
package com.privavel.iddaaskoranaliz.Repository;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountRepoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void firstStartGivesTenTicketsAndTheCountFollowsEveryCharge() {
        AccountRepo repo = new AccountRepo(app);
        assertEquals(10, repo.getToplamTicket());
        assertEquals(Integer.valueOf(10), repo.getToplamLiveTicketData().getValue());

        // With one bonus ticket the first charge takes the bonus and leaves daily at 10; the next
        // charge takes a daily one, 10 to 9, and the LiveData total follows.
        repo.setBonusTicket(1);
        repo.krediDus();
        assertEquals(0, repo.getBonusTicket());
        assertEquals(10, repo.getGunlukTicket());
        repo.krediDus();
        assertEquals(9, repo.getGunlukTicket());
        assertEquals(Integer.valueOf(9), repo.getToplamLiveTicketData().getValue());

        // With a subscription the total stays at 9 after a charge.
        repo.setAbonelikMevcut(true);
        repo.krediDus();
        assertEquals(9, repo.getToplamTicket());
    }

    @Test
    public void dailyTicketsAreRefilledToTenOnlyAfterTwentyHoursAndOnlyWhenTenOrLess() {
        long now = System.currentTimeMillis();
        // After 19 hours a count of 3 stays 3; after 21 hours it is refilled to 10; a count of 15
        // is above ten and stays 15.
        assertEquals(3, ticketsAtStart(3, now - 19 * 3600_000L));
        assertEquals(10, ticketsAtStart(3, now - 21 * 3600_000L));
        assertEquals(15, ticketsAtStart(15, now - 21 * 3600_000L));
    }

    /**
     * Writes the keys the repo reads when built, with FIRST_TIME false so the first-start grant is
     * skipped, then builds a new repo and returns its daily count; commit writes synchronously so
     * the repo sees the values.
     */
    private int ticketsAtStart(int daily, long stamp) {
        preferences.edit().putBoolean("FIRST_TIME", false).putInt("KREDI_SAYAC", daily)
                .putLong("DAMGA_SAATI", stamp).commit();
        return new AccountRepo(app).getGunlukTicket();
    }
}
