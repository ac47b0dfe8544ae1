/*
 * Robolectric tests that launch AutoSyncActivity against a shadowed account list and check its
 * outcome: each "com.google" account gets exactly one expedited, manual sync request and other
 * accounts get none, while an empty list yields a toast; in both cases the activity finishes by
 * itself.
 */
package at.android.autosync;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AutoSyncActivityTest {

	@Test
	public void syncsEachGoogleAccount() {
		Account[] google = {new Account("a@gmail.com", "com.google"), new Account("b@gmail.com", "com.google")};
		Account other = new Account("c@example.com", "com.example");
		for (Account account : new Account[] {google[0], google[1], other}) {
			// Accounts are added before setupActivity, which takes the activity through creation,
			// so they already exist when it runs.
			shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(account);
		}
		Activity activity = Robolectric.setupActivity(AutoSyncActivity.class);
		for (Account account : google) {
			// Status is looked up with a null authority, matching a request made without one.
			ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, null);
			assertEquals(1, status.syncRequests);
			assertTrue(status.syncExtras.getBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED));
			assertTrue(status.syncExtras.getBoolean(ContentResolver.SYNC_EXTRAS_MANUAL));
		}
		// A null status means no sync request was ever recorded for the non-Google account.
		assertNull(ShadowContentResolver.getStatus(other, null));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void showsToastWithoutGoogleAccount() {
		Activity activity = Robolectric.setupActivity(AutoSyncActivity.class);
		assertEquals("No Google Account found.", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
