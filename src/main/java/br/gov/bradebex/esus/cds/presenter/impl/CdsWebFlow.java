/*
 * Exposes one static, mutable base path as a shared root reference.
 */
package br.gov.bradebex.esus.cds.presenter.impl;

import br.gov.braretro.presenter.impl.BasePath;

public class CdsWebFlow {
	
	public static BasePath ROOT;
	
}
