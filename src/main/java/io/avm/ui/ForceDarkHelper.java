/*
 * Opts the dialog root out of system force-dark, an API 29+ call.
 */
package io.avm.ui;

import np.dcc.Dex2C;

public abstract class ForceDarkHelper {
	@Dex2C public static void disableForceDark(DialogLinearLayout layout) {
		layout.setForceDarkAllowed(false);
	}
}
