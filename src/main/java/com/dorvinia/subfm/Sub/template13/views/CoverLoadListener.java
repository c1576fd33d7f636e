/*
 * Carries the result of a cover image fetch back to the RadioCoverView it was built for. When the
 * fetch completes, it logs and passes the bitmap to the owner's setFillCoverImage, which builds
 * the blurred background. The start, failure and cancel callbacks do nothing, so on failure the
 * container keeps whatever background it already had. RadioCoverView.setRadioId creates a new
 * listener for each fetch it starts.
 */
package com.dorvinia.subfm.Sub.template13.views;

import android.graphics.Bitmap;

import com.dorvinia.image.loader.core.listener.ImageFetchListener;
import com.dorvinia.subfm.framework.util.LogUtil;

final class CoverLoadListener implements ImageFetchListener {

//--------------------------------------------------------------------------------------------
// FIELDS --------------------------------------------------------------------------------------
//--------------------------------------------------------------------------------------------	
	
	final RadioCoverView owner;
	
//--------------------------------------------------------------------------------------------
// IMPLEMENT INTERFACE OR EXTEND CLASS ---------------------------------------------------------
//--------------------------------------------------------------------------------------------

	CoverLoadListener(RadioCoverView radioCoverView) {
		owner = radioCoverView;
	}
	
	@Override
	public final void onStart() {
		
	}

	@Override
	public final void onComplete(Bitmap imageBitmap) {
		LogUtil.debug("xyz download finish");
		// setFillCoverImage substitutes a default drawable when the bitmap is null, so a null
		// result still produces a background.
		owner.setFillCoverImage(imageBitmap);
	}

	@Override
	public final void onFailed() {
		
	}
	
	@Override
	public final void onCancelled() {
		
	}

}
