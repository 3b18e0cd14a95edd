/*
 * Holds six web-flow paths (profiles, pec, alterarSenha, sobre, esusRoot and importarCds), each
 * stored and read through a matching setter and getter with no checks.
 */
package br.gov.bradebex.esus.cds.presenter.impl;

import com.obdelix.seriet10.passiveview.WebFlowPath;

public class CdsWebFlowConnections {
	
	/**
	 * Every field starts null and stays null until its setter runs, so a getter called before
	 * wiring returns null, and a second set replaces the earlier path.
	 */
	private WebFlowPath profiles;

	private WebFlowPath pec;

	private WebFlowPath alterarSenha;

	private WebFlowPath sobre;

	private WebFlowPath esusRoot;

	private WebFlowPath importarCds;

	public void setProfiles(final WebFlowPath profiles) {
		this.profiles = profiles;
	}

	public void setPec(final WebFlowPath pec) {
		this.pec = pec;
	}

	public void setAlterarSenha(final WebFlowPath alterarSenha) {
		this.alterarSenha = alterarSenha;
	}

	public void setSobre(final WebFlowPath sobre) {
		this.sobre = sobre;
	}

	public void setEsusRoot(final WebFlowPath esusRoot) {
		this.esusRoot = esusRoot;
	}

	public void setImportarCds(final WebFlowPath importarCds) {
		this.importarCds = importarCds;
	}

	public WebFlowPath getProfiles() {
		return profiles;
	}

	public WebFlowPath getPec() {
		return pec;
	}

	public WebFlowPath getAlterarSenha() {
		return alterarSenha;
	}

	public WebFlowPath getSobre() {
		return sobre;
	}

	public WebFlowPath getEsusRoot() {
		return esusRoot;
	}

	public WebFlowPath getImportarCds() {
		return importarCds;
	}

}
