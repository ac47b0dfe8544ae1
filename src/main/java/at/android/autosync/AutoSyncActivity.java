package at.android.autosync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentResolver;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

/**
 * Sync all Google accounts.
 */
public class AutoSyncActivity extends Activity {

	/**
	 * Starts the synchronization.
	 */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // start sync
        Log.i(this.getClass().getName(), "Start Synchroniziation...");

        AccountManager am = AccountManager.get(this);
        Account[] acc = am.getAccountsByType("com.google");  // this account type is used by all Google accounts
        // An empty array means no Google account exists on the device.
        if (acc.length > 0) {
        	Log.i(this.getClass().getName(), "Found " + acc.length + " Google Accounts");

        	// One extras bundle is shared by every request, so all accounts get the same expedited
        	// manual sync.
        	Bundle b = new Bundle();
        	b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
    		b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);  // force a synchronization

    		// requestSync only queues each request and returns, so the syncs run in the
    		// background, possibly after this activity has finished.
    		for (Account account: acc) {
    			Log.i(this.getClass().getName(), "Synchronizing: " + account.name + " (" + account.type + ")");
    			// request a sync of all authorities of this account
				ContentResolver.requestSync(account, null, b);
			}
        } else {
        	Toast.makeText(this.getApplicationContext(), "No Google Account found.", Toast.LENGTH_SHORT).show();
        	Log.i(this.getClass().getName(), "No Google Account found.");
        }

        Log.i(this.getClass().getName(), "Synchroniziation finished.");

        // close the activity, since nothing more needs to be done
		finish();
    }
}
