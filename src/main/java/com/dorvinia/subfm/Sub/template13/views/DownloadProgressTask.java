/*
 * Polls download progress once per second for a Tem13DownloadBtn, running on that view's message
 * queue. Each run clears the running flag and asks the download service to refill the owner's
 * single-slot progress arrays, or asks the download manager to bind when no service is connected.
 * It then pushes a percentage to updateState with state 2. It reschedules itself only while the
 * service reports the slot as running with a positive id. setDownload resets runCount, and the
 * owner removes pending runs when it is detached.
 */
package com.dorvinia.subfm.Sub.template13.views;

import android.os.RemoteException;

import com.dorvinia.subfm.AppComponents;
import com.dorvinia.subfm.framework.util.LogUtil;
import com.dorvinia.subfm.service.download.IDownloadService;
import com.dorvinia.subfm.util.DownloadServiceHolder;

final class DownloadProgressTask implements Runnable {

//---------------------------------------------------------------------------------------------------
// CONSTRUCTERS ----------------------------------------------------------------------------------
//---------------------------------------------------------------------------------------------------
	
	final Tem13DownloadBtn owner;
	
	DownloadProgressTask(Tem13DownloadBtn tem13DownloadBtn) {
		owner = tem13DownloadBtn;
		// runCount counts runs since the last reset. The first run updates the view whatever id
		// the slot holds.
		runCount = 0;
	}

///---------------------------------------------------------------------------------------------------
/// FIELDS ----------------------------------------------------------------------------------
///---------------------------------------------------------------------------------------------------	
	
	int runCount;

///---------------------------------------------------------------------------------------------------
/// IMPLEMENT INTERFACE OR EXTEND CLASS -----------------------------------------------------
///---------------------------------------------------------------------------------------------------
	
	@Override
	public final void run() {
		// The flag is cleared first. If the service is missing or the query throws, it stays false
		// and the task does not post itself again.
		owner.progressState.running[0] = false;
		try {
			IDownloadService service = DownloadServiceHolder.getService();
			if (service != null) {
				service.queryProgress(owner.progressState.ids, owner.progressState.currentSizes, owner.progressState.totalSizes, owner.progressState.speeds, owner.progressState.running);
			} else {
				AppComponents.getStorage().downloadManager.bindService();
			}
		} catch (RemoteException e) {
			LogUtil.error(e);
		}
		
		long id = 0;
		if(owner.program != null) {
			id = owner.program.id;
		} else if(owner.download != null) {
			id = owner.download.programId;
		}

		// After the first run, the view is updated only when the slot's id matches the owner's id,
		// taken from program if set and otherwise from download. The increment happens on every
		// run, whether or not the view updates.
		if(runCount++ == 0 || owner.progressState.ids[0] == id) {
			// This is an integer percentage guarded against a zero total. For example, 3,500,000
			// of 7,000,000 gives 50. The 100L forces the multiplication into long arithmetic.
			int progress = owner.progressState.totalSizes[0] == 0 ? 0 : (int) (owner.progressState.currentSizes[0] * 100L / owner.progressState.totalSizes[0]);
			
			owner.updateState(2, progress);
		}
		
		if(owner.progressState.running[0] && owner.progressState.ids[0] > 0) {
			owner.postDelayed(this, 1000);
		}
	}
	
}
